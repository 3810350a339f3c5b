/*
 * Carries seven integer arousal settings (four rates, a count, a first wait time and a use
 * interval), each with a plain getter and setter and no checks. Any range or unit rules are left
 * to the code that reads them.
 */
package com.brimelor.video.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

public class BeanSpaceApp extends ResMsg {
    /**
     * Being primitive ints, all seven fields read as 0 until set, and nothing here bounds the rate
     * fields to a range, so a reader must apply its own limits.
     */
    private int accessArouseRate;
    private int arouseCount;
    private int firstWaitTime;
    private int goBackArouseRate;
    private int openScreenArouseRate;
    private int randomArouseRate;
    private int useInterval;

    public int getAccessArouseRate() {
        return this.accessArouseRate;
    }

    public int getArouseCount() {
        return this.arouseCount;
    }

    public int getFirstWaitTime() {
        return this.firstWaitTime;
    }

    public int getGoBackArouseRate() {
        return this.goBackArouseRate;
    }

    public int getOpenScreenArouseRate() {
        return this.openScreenArouseRate;
    }

    public int getRandomArouseRate() {
        return this.randomArouseRate;
    }

    public int getUseInterval() {
        return this.useInterval;
    }

    public void setAccessArouseRate(int accessArouseRate) {
        this.accessArouseRate = accessArouseRate;
    }

    public void setArouseCount(int arouseCount) {
        this.arouseCount = arouseCount;
    }

    public void setFirstWaitTime(int firstWaitTime) {
        this.firstWaitTime = firstWaitTime;
    }

    public void setGoBackArouseRate(int goBackArouseRate) {
        this.goBackArouseRate = goBackArouseRate;
    }

    public void setOpenScreenArouseRate(int openScreenArouseRate) {
        this.openScreenArouseRate = openScreenArouseRate;
    }

    public void setRandomArouseRate(int randomArouseRate) {
        this.randomArouseRate = randomArouseRate;
    }

    public void setUseInterval(int useInterval) {
        this.useInterval = useInterval;
    }
}
