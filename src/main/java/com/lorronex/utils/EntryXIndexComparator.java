/*
 * Orders Entry objects by ascending x-index: a negative result puts the first entry before the
 * second.
 */
package com.lorronex.utils;

import com.lorronex.data.Entry;

import java.util.Comparator;

public class EntryXIndexComparator implements Comparator<Entry> {


    @Override
    public int compare(Entry entry, Entry entry2) {

        return (entry.getXIndex() - entry2.getXIndex());
    }
}
