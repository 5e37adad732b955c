/*
 * Pins the behaviour of the SharedUtils getters and setters under Robolectric, which starts each
 * test with a fresh application and so with the default stored values. The tests cover the
 * defaults and how an empty stored value is read. They also cover the host-dependent suffix on the
 * logo URL, the pay-way flag, and which stored value the docx lists-suffix getter returns.
 */
package com.telririx.doclib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SharedUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void urlGettersFallBackOnlyWhereTheyCheckForEmpty() {
        assertEquals("https://api.docs.example/", SharedUtils.getBaseUrl(context));
        // An empty stored base URL reads back as the default again.
        SharedUtils.setBaseUrl(context, "");
        assertEquals("https://api.docs.example/", SharedUtils.getBaseUrl(context));
        SharedUtils.setBaseUrl(context, "http://127.0.0.1:8080/");
        assertEquals("http://127.0.0.1:8080/", SharedUtils.getBaseUrl(context));

        assertEquals(UrlStr.customerUrl, SharedUtils.getCustomerUrl(context));
        // The customer URL getter has no such check, so an empty value is returned as stored.
        SharedUtils.setCustomerUrl(context, "");
        assertEquals("", SharedUtils.getCustomerUrl(context));
    }

    @Test
    public void customerStampsDefaultUntilAListIsStored() {
        assertEquals(Arrays.asList(5400L, 32400L), SharedUtils.getCustomeStamp(context));
        SharedUtils.setCustomerStamp(context, Arrays.asList(3600L, 7200L));
        assertEquals(Arrays.asList(3600L, 7200L), SharedUtils.getCustomeStamp(context));
        // A stored empty list stays empty; only a list that was never stored falls back to the
        // default pair.
        SharedUtils.setCustomerStamp(context, Collections.<Long>emptyList());
        assertTrue(SharedUtils.getCustomeStamp(context).isEmpty());
    }

    @Test
    public void customerLogoUrlGetsTheSuffixOfItsHost() {
        assertEquals("https://img.zcool.cn/community/01eb8261d7b46311013f01cd628716.jpg@150w", SharedUtils.getCustomerLogoUrl(context));
        // On this host the getter appends a thumbnail query suffix to the stored URL.
        SharedUtils.setCustomerLogoUrl(context, "https://img.meipian.cn/a.jpg");
        assertEquals("https://img.meipian.cn/a.jpg?imageMogr2/thumbnail/150x", SharedUtils.getCustomerLogoUrl(context));
        // A URL on any other host comes back unchanged.
        SharedUtils.setCustomerLogoUrl(context, "https://img.other.example/a.jpg");
        assertEquals("https://img.other.example/a.jpg", SharedUtils.getCustomerLogoUrl(context));
    }

    @Test
    public void payWayIsVipOnlyForOne() {
        // The stored value 1 reads back as true and 2 reads back as false.
        SharedUtils.setPayWay(context, 1);
        assertTrue(SharedUtils.getPayWay(context));
        SharedUtils.setPayWay(context, 2);
        assertFalse(SharedUtils.getPayWay(context));
    }

    @Test
    public void docxDetailsSuffixIsReadAsTheListsSuffix() {
        assertEquals("?imageMogr2/thumbnail/450x/crop/x675", SharedUtils.getDocxListsSuffix(context));
        // The value set through the details setter is what the lists getter returns.
        SharedUtils.setDocxDetailsSuffix(context, "?imageView2/2/w/300");
        assertEquals("?imageView2/2/w/300", SharedUtils.getDocxListsSuffix(context));
    }
}
