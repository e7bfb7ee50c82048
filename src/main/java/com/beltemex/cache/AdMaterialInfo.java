/*
 * Holds one ad material record as a mutable bean whose values are read and written either through
 * public fields or through matching plain getters and setters, and are joined into one text form
 * by toString. No method checks, converts or copies anything, so the value set is exactly the
 * value read back. Reference-typed fields such as the MaterialData list and the model data objects
 * are shared with whoever passed them in. Every field starts at its Java default (null, 0 or
 * false) until set, and no call order is required.
 */
package com.beltemex.cache;

import com.opos.mobad.model.data.ActivatingData;
import com.opos.mobad.model.data.AppPrivacyData;
import com.opos.mobad.model.data.CustomInfoData;
import com.opos.mobad.model.data.MaterialData;
import com.opos.mobad.model.data.MaterialFileData;

import java.util.List;

/**
 * Fields are public as well as wrapped by accessors, so other code may write them directly; any
 * rule later added inside a setter would not cover those direct writes.
 */
public class AdMaterialInfo
{
	public String activatingData;

	public String iconUrl;

	public String title;

	public String deepLink;

	public String appPrivacyData;
	/**
	 * Held by reference: the list passed to setFileMd5 is the same object getFileMd5 returns, so
	 * edits made through either side show up on the other. It stays null until set.
	 */
	public List<MaterialData> fileMd5;

	public String status;

	/**
	 * Declared boolean despite its name, so it keeps only true or false and defaults to false; its
	 * accessors use the isWidth and setWidth form.
	 */
	public boolean width;

	public boolean playTime;

	public int bitrate;

	public int height;

	/**
	 * Typed as ActivatingData, unlike the String field activatingData above; the two are
	 * independent and setting one leaves the other unchanged.
	 */
	public ActivatingData style;

	public boolean priority;

	public boolean forceInstall;

	/**
	 * Holds an AppPrivacyData object, while appPrivacyData holds a String; changing one never
	 * touches the other.
	 */
	public AppPrivacyData needConfirm;

	public CustomInfoData customFlag;

	public int autoPlay;

	public String appDesc;

	public String fileName;

	public String showClose;

	public int muted;

	/**
	 * This int field, like landingUrl, materialFile, appName and materialList, defaults to 0, so a
	 * 0 read back cannot be told apart from a value that was never set.
	 */
	public int packageName;

	public int landingUrl;

	public int materialFile;

	public int appName;

	public int materialList;

	public String timestamp;

	public int versionCode;

	public String clickable;

	/**
	 * Declared long, so setVideoUrl and getVideoUrl carry the full 64-bit range without narrowing;
	 * customInfo below works the same way.
	 */
	public long videoUrl;

	public int imageUrl;

	public boolean duration;

	/**
	 * Like duration above, this is a boolean, so it records only a flag and reads false until
	 * setExpireTime(true) is called.
	 */
	public boolean expireTime;

	/**
	 * Shared reference to a MaterialFileData object; whatever the caller later changes on that
	 * object is seen through getSceneType.
	 */
	public MaterialFileData sceneType;
	public boolean clickAction;
	public long customInfo;

	public ActivatingData getStyle()
	{
		return style;
	}

	public void setStyle(ActivatingData style)
	{
		this.style = style;
	}

	public String getTitle()
	{
		return title;
	}

	public String getActivatingData()
	{
		return activatingData;
	}


	public String getAppDesc()
	{
		return appDesc;
	}

	public AppPrivacyData getNeedConfirm()
	{
		return needConfirm;
	}

	public String getFileName()
	{
		return fileName;
	}

	public int getMaterialFile()
	{
		return materialFile;
	}

	public String getShowClose()
	{
		return showClose;
	}

	public int getAppName()
	{
		return appName;
	}

	public int getMuted()
	{
		return muted;
	}

	public long getCustomInfo()
	{
		return customInfo;
	}

	public CustomInfoData getCustomFlag()
	{
		return customFlag;
	}

	public long getVideoUrl()
	{
		return videoUrl;
	}

	public String getTimestamp()
	{
		return timestamp;
	}

	public MaterialFileData getSceneType()
	{
		return sceneType;
	}

	public String getStatus()
	{
		return status;
	}

	/**
	 * Returns the stored list itself, not a copy, and may return null if setFileMd5 was never
	 * called or was given null.
	 */
	public List<MaterialData> getFileMd5()
	{
		return fileMd5;
	}

	public String getAppPrivacyData()
	{
		return appPrivacyData;
	}

	public int getMaterialList()
	{
		return materialList;
	}

	public String getDeepLink()
	{
		return deepLink;
	}

	public int getAutoPlay()
	{
		return autoPlay;
	}

	public int getVersionCode()
	{
		return versionCode;
	}

	public int getLandingUrl()
	{
		return landingUrl;
	}

	public String getIconUrl()
	{
		return iconUrl;
	}

	public int getImageUrl()
	{
		return imageUrl;
	}

	public int getPackageName()
	{
		return packageName;
	}

	public int getBitrate()
	{
		return bitrate;
	}

	public int getHeight()
	{
		return height;
	}

	public String getClickable()
	{
		return clickable;
	}


	public boolean isForceInstall()
	{
		return forceInstall;
	}

	public boolean isPriority()
	{
		return priority;
	}

	public boolean isWidth()
	{
		return width;
	}


	public boolean isClickAction()
	{
		return clickAction;
	}

	public boolean isPlayTime()
	{
		return playTime;
	}


	public boolean isDuration()
	{
		return duration;
	}

	public boolean isExpireTime()
	{
		return expireTime;
	}

	public void setActivatingData(String activatingData)
	{
		this.activatingData = activatingData;
	}

	public void setAppDesc(String appDesc)
	{
		this.appDesc = appDesc;
	}


	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public void setShowClose(String showClose)
	{
		this.showClose = showClose;
	}

	public void setTimestamp(String timestamp)
	{
		this.timestamp = timestamp;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}


	public void setAppPrivacyData(String appPrivacyData)
	{
		this.appPrivacyData = appPrivacyData;
	}


	public void setDeepLink(String deepLink)
	{
		this.deepLink = deepLink;
	}


	public void setIconUrl(String iconUrl)
	{
		this.iconUrl = iconUrl;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}


	public void setAppName(int appName)
	{
		this.appName = appName;
	}

	public void setMuted(int muted)
	{
		this.muted = muted;
	}

	public void setImageUrl(int imageUrl)
	{
		this.imageUrl = imageUrl;
	}

	public void setPlayTime(boolean playTime)
	{
		this.playTime = playTime;
	}



	public void setVersionCode(int versionCode)
	{
		this.versionCode = versionCode;
	}


	public void setLandingUrl(int landingUrl)
	{
		this.landingUrl = landingUrl;
	}


	public void setMaterialList(int materialList)
	{
		this.materialList = materialList;
	}


	public void setPackageName(int packageName)
	{
		this.packageName = packageName;
	}


	public void setBitrate(int bitrate)
	{
		this.bitrate = bitrate;
	}

	public void setClickable(String clickable)
	{
		this.clickable = clickable;
	}


	public void setNeedConfirm(AppPrivacyData needConfirm)
	{
		this.needConfirm = needConfirm;
	}

	public void setPriority(boolean priority)
	{
		this.priority = priority;
	}

	public void setWidth(boolean width)
	{
		this.width = width;
	}


	public void setClickAction(boolean clickAction)
	{
		this.clickAction = clickAction;
	}


	public void setAutoPlay(int autoPlay)
	{
		this.autoPlay = autoPlay;
	}

	public void setDuration(boolean duration)
	{
		this.duration = duration;
	}

	public void setExpireTime(boolean expireTime)
	{
		this.expireTime = expireTime;
	}


	public void setMaterialFile(int materialFile)
	{
		this.materialFile = materialFile;
	}


	public void setVideoUrl(long videoUrl)
	{
		this.videoUrl = videoUrl;
	}


	public void setCustomInfo(long customInfo)
	{
		this.customInfo = customInfo;
	}


	public void setCustomFlag(CustomInfoData customFlag)
	{
		this.customFlag = customFlag;
	}

	public void setForceInstall(boolean forceInstall)
	{
		this.forceInstall = forceInstall;
	}

	public void setSceneType(MaterialFileData sceneType)
	{
		this.sceneType = sceneType;
	}


	/**
	 * Keeps the caller's list rather than copying it, so later edits to that list also change this
	 * record and its toString output.
	 */
	public void setFileMd5(List<MaterialData> fileMd5)
	{
		this.fileMd5 = fileMd5;
	}

	/**
	 * Builds the text by plain concatenation in a fixed order that differs from the declaration
	 * order; for example, duration follows fileMd5, and appName comes before sceneType.
	 */
	@Override
	public String toString()
	{
		// Each value is preceded by a segment from StringDecoder2.decode called with two empty
		// byte arrays, and String-typed values are followed by a single quote. Null fields print
		// as the text null through Java string conversion, the list prints through its own
		// toString, and decode runs once per segment on every call.
		return StringDecoder2.decode(new byte[]{},
						new byte[]{}) + activatingData + '\'' +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + iconUrl + '\'' +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + title + '\'' +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + deepLink + '\'' +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + appPrivacyData + '\'' +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + fileMd5 +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + duration +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + appName +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + sceneType +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + versionCode +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + timestamp + '\'' +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + customInfo +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + expireTime +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + packageName +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + materialFile +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + landingUrl +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + materialList +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + videoUrl +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + clickAction +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + imageUrl +
				StringDecoder2.decode(new byte[]{}, new byte[]{}) + status + '\'' +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + width +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + playTime +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + bitrate +
				StringDecoder2.decode(new byte[]{}, new byte[]{}) + height +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + style +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + priority +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + forceInstall +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + needConfirm +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + customFlag +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + autoPlay +
				StringDecoder2.decode(new byte[]{}, new byte[]{}) + appDesc + '\'' +
				StringDecoder2.decode(new byte[]{}, new byte[]{}) + fileName + '\'' +
				StringDecoder2.decode(new byte[]{}, new byte[]{}) + showClose + '\'' +
				StringDecoder2.decode(new byte[]{}, new byte[]{}) + muted +
				StringDecoder2.decode(new byte[]{},
						new byte[]{}) + clickable + '\'' +
				'}';
	}

}
