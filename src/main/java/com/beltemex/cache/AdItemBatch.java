/*
 * Holds one page of ad items with paging values (page number, total count, whether more exist),
 * expiry and fetch time values, and a second list of AdMaterialInfo objects derived from the
 * items. setAdItems stores the item list and rebuilds the derived list, so the two stay aligned by
 * index. The other accessors read and write fields directly without checks, and toString joins
 * every field into one text.
 */
package com.beltemex.cache;

import com.opos.mobad.model.data.AdItemData;

import java.util.ArrayList;
import java.util.List;

public class AdItemBatch {
    /**
     * Public, so assigning it directly skips setAdItems and leaves itemInfos describing the
     * earlier list.
     */
    public List<AdItemData> adItems;
    /**
     * Entry i is built from adItems entry i; it stays null until setAdItems first receives a
     * non-null list.
     */
    public List<AdMaterialInfo> itemInfos;
    public long expireTime;
    public long fetchTime;
    public int pageNo;
    public int totalCount;
    public boolean hasMore;

    public List<AdItemData> getAdItems() {
        return this.adItems;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list are not reflected in
     * itemInfos.
     */
    public void setAdItems(List<AdItemData> list) {
        // A null list is ignored, leaving the previous items and their derived infos in place.
        if (list == null) {
            return;
        }
        this.adItems = list;
        // A fresh list replaces any earlier one, so repeated calls never accumulate infos; an
        // empty input gives an empty itemInfos.
        this.itemInfos = new ArrayList<>();
        int size = list.size();
        // Each item becomes one AdMaterialInfo by passing each accessor's value to a setter; a
        // three-item list yields three infos in the same order.
        for (int i = 0; i < size; i++) {
            AdMaterialInfo materialInfo = new AdMaterialInfo();
            materialInfo.setActivatingData(list.get(i).b());
            materialInfo.setIconUrl(list.get(i).c());
            materialInfo.setTitle(list.get(i).f());
            materialInfo.setDeepLink(list.get(i).g());
            materialInfo.setAppPrivacyData(list.get(i).h());
            materialInfo.setFileMd5(list.get(i).i());
            materialInfo.setStatus(list.get(i).j());
            materialInfo.setWidth(list.get(i).k());
            materialInfo.setPlayTime(list.get(i).l());
            materialInfo.setBitrate(list.get(i).m());
            materialInfo.setHeight(list.get(i).n());
            materialInfo.setStyle(list.get(i).o());
            materialInfo.setPriority(list.get(i).p());
            materialInfo.setForceInstall(list.get(i).q());
            materialInfo.setNeedConfirm(list.get(i).r());
            materialInfo.setCustomFlag(list.get(i).s());
            materialInfo.setAutoPlay(list.get(i).t());
            materialInfo.setAppDesc(list.get(i).u());
            materialInfo.setFileName(list.get(i).C());
            materialInfo.setShowClose(list.get(i).E());
            materialInfo.setMuted(list.get(i).F());
            materialInfo.setPackageName(list.get(i).G());
            materialInfo.setLandingUrl(list.get(i).H());
            materialInfo.setMaterialFile(list.get(i).I());
            materialInfo.setAppName(list.get(i).N());
            materialInfo.setMaterialList(list.get(i).O());
            materialInfo.setTimestamp(list.get(i).Q());
            materialInfo.setVersionCode(list.get(i).V());
            materialInfo.setClickable(list.get(i).Z());
            materialInfo.setVideoUrl(list.get(i).aa());
            materialInfo.setImageUrl(list.get(i).D());
            materialInfo.setDuration(list.get(i).ac());
            this.itemInfos.add(materialInfo);
        }
    }

    public void setFetchTime(long fetchTime) {
        this.fetchTime = fetchTime;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public long getFetchTime() {
        return this.fetchTime;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public boolean isHasMore() {
        return this.hasMore;
    }

    @Override
    public String toString() {
        // Each field value follows a label from StringDecoder2, the lists print through their own
        // toString, and a literal brace closes the text.
        return StringDecoder2.decode(new byte[0],
                new byte[0]) + this.adItems + StringDecoder2.decode(new byte[0], new byte[0]) + this.itemInfos + StringDecoder2.decode(new byte[0], new byte[0]) + this.expireTime + StringDecoder2.decode(new byte[0], new byte[0]) + this.totalCount + StringDecoder2.decode(new byte[0], new byte[0]) + this.pageNo + StringDecoder2.decode(new byte[0], new byte[0]) + this.fetchTime + StringDecoder2.decode(new byte[0], new byte[0]) + this.hasMore + "}";
    }
}
