/*
 * Serves a fixed list of fragments to a view pager by position; saveState returns null, so the
 * adapter saves no state of its own.
 */
package com.alralin.business.main

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class HomePagerAdapter(@JvmField val fragments: List<Fragment>, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun saveState(): Parcelable? {
        return null;
    }
}
