package com.beltemex.cache;

import com.opos.mobad.model.data.AdItemData;

import java.util.ArrayList;
import java.util.List;

public class AdItemBatch {
    public List<AdItemData> adItems;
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

    public void setAdItems(List<AdItemData> list) {
        if (list == null) {
            return;
        }
        this.adItems = list;
        this.itemInfos = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            AdMaterialInfo aDMaterialInfo = new AdMaterialInfo();
            aDMaterialInfo.setActivatingData(list.get(i).b());
            aDMaterialInfo.setIconUrl(list.get(i).c());
            aDMaterialInfo.setTitle(list.get(i).f());
            aDMaterialInfo.setDeepLink(list.get(i).g());
            aDMaterialInfo.setAppPrivacyData(list.get(i).h());
            aDMaterialInfo.setFileMd5(list.get(i).i());
            aDMaterialInfo.setStatus(list.get(i).j());
            aDMaterialInfo.setWidth(list.get(i).k());
            aDMaterialInfo.setPlayTime(list.get(i).l());
            aDMaterialInfo.setBitrate(list.get(i).m());
            aDMaterialInfo.setHeight(list.get(i).n());
            aDMaterialInfo.setStyle(list.get(i).o());
            aDMaterialInfo.setPriority(list.get(i).p());
            aDMaterialInfo.setForceInstall(list.get(i).q());
            aDMaterialInfo.setNeedConfirm(list.get(i).r());
            aDMaterialInfo.setCustomFlag(list.get(i).s());
            aDMaterialInfo.setAutoPlay(list.get(i).t());
            aDMaterialInfo.setAppDesc(list.get(i).u());
            aDMaterialInfo.setFileName(list.get(i).C());
            aDMaterialInfo.setShowClose(list.get(i).E());
            aDMaterialInfo.setMuted(list.get(i).F());
            aDMaterialInfo.setPackageName(list.get(i).G());
            aDMaterialInfo.setLandingUrl(list.get(i).H());
            aDMaterialInfo.setMaterialFile(list.get(i).I());
            aDMaterialInfo.setAppName(list.get(i).N());
            aDMaterialInfo.setMaterialList(list.get(i).O());
            aDMaterialInfo.setTimestamp(list.get(i).Q());
            aDMaterialInfo.setVersionCode(list.get(i).V());
            aDMaterialInfo.setClickable(list.get(i).Z());
            aDMaterialInfo.setVideoUrl(list.get(i).aa());
            aDMaterialInfo.setImageUrl(list.get(i).D());
            aDMaterialInfo.setDuration(list.get(i).ac());
            this.itemInfos.add(aDMaterialInfo);
        }
    }

    public void setFetchTime(long j) {
        this.fetchTime = j;
    }

    public void setHasMore(boolean z) {
        this.hasMore = z;
    }

    public void setTotalCount(int i) {
        this.totalCount = i;
    }

    public void setPageNo(int i) {
        this.pageNo = i;
    }

    public void setExpireTime(long j) {
        this.expireTime = j;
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
        return StringDecoder2.decode(new byte[0],
                new byte[0]) + this.adItems + StringDecoder2.decode(new byte[0], new byte[0]) + this.itemInfos + StringDecoder2.decode(new byte[0], new byte[0]) + this.expireTime + StringDecoder2.decode(new byte[0], new byte[0]) + this.totalCount + StringDecoder2.decode(new byte[0], new byte[0]) + this.pageNo + StringDecoder2.decode(new byte[0], new byte[0]) + this.fetchTime + StringDecoder2.decode(new byte[0], new byte[0]) + this.hasMore + "}";
    }
}
