/*
 * Checks three things about AdItemBatch. It keeps the list it is given and builds one
 * AdMaterialInfo per item, carrying every field across. Its toString includes that info and the
 * paging values. A null list leaves both the list and the infos null.
 */
package com.beltemex.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.opos.mobad.model.data.ActivatingData;
import com.opos.mobad.model.data.AdItemData;
import com.opos.mobad.model.data.AppPrivacyData;
import com.opos.mobad.model.data.CustomInfoData;
import com.opos.mobad.model.data.MaterialData;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

public class AdItemBatchTest {

    @Test
    public void setAdItemsKeepsThemAndMapsEachFieldToItsMaterialInfo() {
        AdItemData item = new AdItemData();
        // Each string field gets a value equal to its own name and each number gets a distinct
        // value, so any mix-up in the mapping fails the assertions below.
        item.b = "b"; item.c = "c"; item.f = "f"; item.g = "g"; item.h = "h"; item.j = "j";
        item.u = "u"; item.C = "C"; item.E = "E"; item.Q = "Q"; item.Z = "Z";
        item.m = 1; item.n = 2; item.t = 3; item.F = 4; item.G = 5; item.H = 6;
        item.I = 7; item.N = 8; item.O = 9; item.V = 10; item.D = 11;
        // Only these three booleans are set; the remaining boolean fields keep their default
        // false, which gives the true/false pattern checked below.
        item.k = true; item.p = true; item.ac = true; item.aa = 12L;
        // The object fields get fresh instances, so the assertSame checks can prove the same
        // references are passed through.
        item.i = Collections.singletonList(new MaterialData());
        item.o = new ActivatingData(); item.r = new AppPrivacyData(); item.s = new CustomInfoData();
        List<AdItemData> items = Collections.singletonList(item);

        AdItemBatch batch = new AdItemBatch();
        batch.setAdItems(items);
        assertSame(items, batch.getAdItems());
        AdMaterialInfo info = batch.itemInfos.get(0);
        // Each expected array lists the values in the order the getters are called, which fixes
        // which field each getter must return.
        assertArrayEquals(new String[]{"b", "c", "f", "g", "h", "j", "u", "C", "E", "Q", "Z"}, new String[]{
                info.getActivatingData(), info.getIconUrl(), info.getTitle(), info.getDeepLink(),
                info.getAppPrivacyData(), info.getStatus(), info.getAppDesc(), info.getFileName(),
                info.getShowClose(), info.getTimestamp(), info.getClickable()});
        assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, new int[]{
                info.getBitrate(), info.getHeight(), info.getAutoPlay(), info.getMuted(),
                info.getPackageName(), info.getLandingUrl(), info.getMaterialFile(), info.getAppName(),
                info.getMaterialList(), info.getVersionCode(), info.getImageUrl()});
        assertArrayEquals(new boolean[]{true, false, true, false, true}, new boolean[]{
                info.isWidth(), info.isPlayTime(), info.isPriority(), info.isForceInstall(), info.isDuration()});
        assertEquals(12L, info.getVideoUrl());
        assertSame(item.i, info.getFileMd5());
        assertSame(item.o, info.getStyle());
        assertSame(item.r, info.getNeedConfirm());
        assertSame(item.s, info.getCustomFlag());

        // The paging values are distinct numbers, so each can be found in the toString output on
        // its own.
        batch.setPageNo(2);
        batch.setTotalCount(30);
        batch.setExpireTime(4000L);
        batch.setFetchTime(1000L);
        batch.setHasMore(true);
        String text = batch.toString();
        assertTrue(text.contains(info.toString()));
        // endsWith("true}") expects hasMore to be the last value printed before the closing brace.
        assertTrue(text.contains("4000") && text.contains("30") && text.contains("1000") && text.endsWith("true}"));

        // A null list must give null for both the list and itemInfos, not empty lists.
        AdItemBatch empty = new AdItemBatch();
        empty.setAdItems(null);
        assertNull(empty.getAdItems());
        assertNull(empty.itemInfos);
    }
}
