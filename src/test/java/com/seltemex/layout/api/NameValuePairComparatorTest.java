/*
 * Sorts four request parameters with NameValuePairComparator through Collections.sort, then reads
 * their names back in order to check that the comparator orders names case-sensitively.
 */
package com.seltemex.layout.api;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;

/** The order in which request parameters are signed: by name, case-sensitive. */
public class NameValuePairComparatorTest {

    @Test
    public void sortsNamesCaseSensitively() {
        List<NameValuePair> params = new ArrayList<>(Arrays.asList(
                new BasicNameValuePair("time", "1"), new BasicNameValuePair("Pid", "2"),
                new BasicNameValuePair("appid", "3"), new BasicNameValuePair("B", "4")));
        Collections.sort(params, new NameValuePairComparator());
        List<String> names = new ArrayList<>();
        for (NameValuePair p : params) {
            names.add(p.getName());
        }
        // Capitals come first: B and Pid sort before appid and time, whereas ignoring case would
        // give appid, B, Pid, time.
        assertEquals(Arrays.asList("B", "Pid", "appid", "time"), names);
    }
}
