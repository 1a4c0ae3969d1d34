/*
 * Sorts org.apache.http NameValuePair objects by name alone with String.compareTo, so values are
 * ignored and the order is case-sensitive.
 */
package com.seltemex.layout.api;

import com.ylwl.fixpatch.AntilazyLoad;

import java.util.Comparator;

import org.apache.http.NameValuePair;

final class NameValuePairComparator implements Comparator {

    public int compareByName(NameValuePair nvpair1, NameValuePair nvpair2) {
        // A pair whose name is null throws NullPointerException here.
        return nvpair1.getName().compareTo(nvpair2.getName());
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // Any element that is not a NameValuePair throws ClassCastException.
        return compareByName((NameValuePair)obj1, (NameValuePair)obj2);
    }

    NameValuePairComparator() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
