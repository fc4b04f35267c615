/*
 * count starts at 0 and is not derived from imageList's size.
 */
package com.veldabex.consumer.domain;

import java.util.List;

public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;
}
