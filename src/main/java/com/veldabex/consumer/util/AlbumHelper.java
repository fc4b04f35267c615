/*
 * Keeps one shared cache of the device's images grouped by album. init stores a ContentResolver
 * and must run before the first getImagesBucketList; buildImagesBucketList then fills bucketList
 * from MediaStore on the first call or on refresh.
 */
package com.veldabex.consumer.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.veldabex.consumer.domain.ImageBucket;
import com.veldabex.consumer.domain.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 读取系统相册（MediaStore）中的图片，按相册分组。结果会缓存，同一张图片始终是同一个 ImageItem，
 * 已选列表（PictureUtil.tempSelectBitmap）才能按对象匹配。
 */
public class AlbumHelper {

	private static AlbumHelper instance;

	private ContentResolver cr;

	/**
	 * Keyed by bucket id; insertion order keeps albums in the order in which their newest image
	 * appears.
	 */
	private LinkedHashMap<String, ImageBucket> bucketList = new LinkedHashMap<String, ImageBucket>();

	private boolean hasBuildImagesBucketList = false;

	private AlbumHelper() {
	}

	public static synchronized AlbumHelper getHelper() {
		if (instance == null) {
			instance = new AlbumHelper();
		}
		return instance;
	}

	public void init(Context context) {
		if (cr == null) {
			cr = context.getContentResolver();
		}
	}

	private void buildImagesBucketList() {
		// Existing items are indexed by path, so a rebuild hands back the same objects for images
		// that are still present.
		LinkedHashMap<String, ImageItem> oldItems = new LinkedHashMap<String, ImageItem>();
		for (ImageBucket oldBucket : bucketList.values()) {
			for (ImageItem oldItem : oldBucket.imageList) {
				oldItems.put(oldItem.imagePath, oldItem);
			}
		}
		bucketList.clear();
		String[] columns = new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA };
		Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cur != null) {
			while (cur.moveToNext()) {
				// Column indexes follow columns: 1 is the bucket id, 2 its display name and 3 the
				// file path.
				String bucketId = cur.getString(1);
				ImageBucket bucket = bucketList.get(bucketId);
				if (bucket == null) {
					bucket = new ImageBucket();
					bucket.bucketName = cur.getString(2);
					bucket.imageList = new ArrayList<ImageItem>();
					bucketList.put(bucketId, bucket);
				}
				ImageItem item = oldItems.get(cur.getString(3));
				if (item == null) {
					item = new ImageItem();
					item.imagePath = cur.getString(3);
				}
				bucket.imageList.add(item);
				bucket.count++;
			}
			cur.close();
		}
		// This is set even when the query returns null, so a later call without refresh does not
		// query again.
		hasBuildImagesBucketList = true;
	}

	/**
	 * @param refresh true 时重新读取相册，否则用缓存
	 */
	public List<ImageBucket> getImagesBucketList(boolean refresh) {
		if (refresh || !hasBuildImagesBucketList) {
			buildImagesBucketList();
		}
		// A new list is returned on each call, but the ImageBucket and ImageItem objects inside it
		// are the cached ones.
		return new ArrayList<ImageBucket>(bucketList.values());
	}
}
