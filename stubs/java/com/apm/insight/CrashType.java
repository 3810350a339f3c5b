// Stand-in for the APM Insight crash SDK's CrashType (not served here).
package com.apm.insight;

public enum CrashType {
    ENSURE, JAVA, LAUNCH, NATIVE
}
