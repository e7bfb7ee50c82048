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

    // Builds itemInfos from the given ad items; adItems itself is left untouched.
    public void setAdItems(List<AdItemData> list) {
        if (list == null) {
            return;
        }
        this.itemInfos = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            AdMaterialInfo aDMaterialInfo = new AdMaterialInfo();
            aDMaterialInfo.setExtra(list.get(i).b());
            aDMaterialInfo.setData(list.get(i).c());
            aDMaterialInfo.setValue(list.get(i).f());
            aDMaterialInfo.setInfo(list.get(i).g());
            aDMaterialInfo.setParameter(list.get(i).h());
            aDMaterialInfo.setValue(list.get(i).i());
            aDMaterialInfo.setProperty(list.get(i).j());
            aDMaterialInfo.setExtra(list.get(i).k());
            aDMaterialInfo.setValue(list.get(i).l());
            aDMaterialInfo.setProperty(list.get(i).m());
            aDMaterialInfo.setProperty(list.get(i).n());
            aDMaterialInfo.setValue(list.get(i).o());
            aDMaterialInfo.setInfo(list.get(i).p());
            aDMaterialInfo.setValue(list.get(i).q());
            aDMaterialInfo.setAttribute(list.get(i).r());
            aDMaterialInfo.setExtra(list.get(i).s());
            aDMaterialInfo.setAttribute(list.get(i).t());
            aDMaterialInfo.setParameter(list.get(i).u());
            aDMaterialInfo.setSetting(list.get(i).C());
            aDMaterialInfo.setDetail(list.get(i).E());
            aDMaterialInfo.setOption(list.get(i).F());
            aDMaterialInfo.setData(list.get(i).G());
            aDMaterialInfo.setMetadata(list.get(i).H());
            aDMaterialInfo.setValue(list.get(i).I());
            aDMaterialInfo.setExtra(list.get(i).N());
            aDMaterialInfo.setValue(list.get(i).O());
            aDMaterialInfo.setValue(list.get(i).Q());
            aDMaterialInfo.setDetail(list.get(i).V());
            aDMaterialInfo.setAttribute(list.get(i).Z());
            aDMaterialInfo.setOption(list.get(i).aa());
            aDMaterialInfo.setDetail(list.get(i).D());
            aDMaterialInfo.setMetadata(list.get(i).ac());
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
