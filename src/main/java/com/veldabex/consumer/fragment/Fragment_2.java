/*
 * Shows nearby laundries as markers on an AMap map inside a page fragment. When the view is
 * created, ButterKnife binds the widgets and init configures the map, installing this object as
 * location source, marker and info-window listener and info-window adapter. The map calls
 * activate, which starts location updates; the first valid fix stores the coordinates and posts
 * them through getData, and onResponse turns the returned list into markers through
 * uploadLocation. Marker clicks highlight one marker at a time, and tapping an info window opens a
 * detail screen using fields packed into the marker snippet.
 */
package com.veldabex.consumer.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.android.volley.Response;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_SearchClothe;
import com.veldabex.consumer.activity.Activity_WashClotheDetail;
import com.veldabex.consumer.activity.WashClotsRoom;
import com.veldabex.consumer.domain.Bean_Laundry;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.Logger;
import com.veldabex.consumer.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams")
public class Fragment_2 extends BasePage implements
		AMap.OnMarkerClickListener, LocationSource,
		AMapLocationListener, AMap.OnInfoWindowClickListener, View.OnClickListener,
		AMap.InfoWindowAdapter,Response.Listener<String> {
	@Bind(R.id.tv_washClothe_left) TextView tv_left;
	@Bind(R.id.washClothe_showList) ImageView mShowListData;
	@Bind(R.id.tv_washClothe_right) TextView tv_right;
	@Bind(R.id.map) MapView mapView;
	@Bind(R.id.tv_washClothe_title) TextView tv_title;
	/**
	 * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while it is
	 * non-null.
	 */
	private LocationSource.OnLocationChangedListener mListener;
	private View view;
	private LocationManagerProxy mAMapLocationManager;
	private AMap aMap;
	/**
	 * Marker currently drawn with the clicked icon; a map click or a click on another marker puts
	 * the default icon back.
	 */
	private Marker mBeforeMarker;
	/**
	 * Last valid fix, sent as request parameters and used to ignore clicks on a marker at exactly
	 * this position.
	 */
	private double myLatitude, myLongitude;
	private List<Bean_Laundry.Lanudry.LanudryItem> data;
	private String url="getLaundry";
	/**
	 * Lets getData run for the first valid fix only, not for every later update.
	 */
	private boolean isFirst=true;

	public Fragment_2() {
	}

	public Fragment_2(Context ct) {
		super(ct);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_2, null);
		ButterKnife.bind(this, view);// 注入view
		// MapView must get onCreate with the saved state before init calls getMap; the lifecycle
		// overrides below forward the remaining callbacks.
		mapView.onCreate(savedInstanceState);
		init();
		return view;
	}

	@Override
	public View initView(LayoutInflater inflater) {
		return null;
	}

	@Override
	public void initData() {
	}

	/**
	 * 初始化AMap 对象
	 */
	private void init() {
		tv_title.setText("附近洗衣店");
		tv_left.setOnClickListener(this);
		tv_right.setOnClickListener(this);
		mShowListData.setOnClickListener(this);
		// Guards the setup so the map is configured only once per fragment instance.
		if (aMap == null) {
			aMap = mapView.getMap();
			setupMap();
			setUpMapIcon();
		}
		// Tapping empty map closes the open info window and restores the default icon on the last
		// highlighted marker.
		aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
			public void onMapClick(LatLng latLng) {
				if (mBeforeMarker != null) {
					mBeforeMarker.hideInfoWindow();
					mBeforeMarker
							.setIcon(BitmapDescriptorFactory
									.fromBitmap(BitmapFactory.decodeResource(
											getResources(),
											R.drawable.markerdefault)));
				}
			}
		});
	}

	private void setupMap() {
		aMap.setMapType(1) ;
		aMap.setLocationSource(this);// 设置定位监听
		aMap.getUiSettings().setZoomControlsEnabled(true);// 显示缩放按钮
		// The camera starts at zoom level 16.
		aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
		aMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
		aMap.setOnInfoWindowClickListener(this);// 设置点击infoWindow事件监听器
		aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
		aMap.getUiSettings().setMyLocationButtonEnabled(true);
		aMap.setLocationSource(this);
		aMap.setMyLocationEnabled(true);
		aMap.setMyLocationType(1);
	}

	private void setUpMapIcon() {
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.laundrycoin)); 
		myLocationStyle.strokeColor(Color.TRANSPARENT);
		aMap.setMyLocationStyle(myLocationStyle);
	}

	@Override
	public void onLocationChanged(Location arg0) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	/**
	 * 定位成功后回调函数
	 */
	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// Error code 0 marks a valid fix; any other code is logged and leaves the stored
		// coordinates unchanged.
		if (mListener != null && amapLocation != null) {
			if (amapLocation != null
					&& amapLocation.getAMapException().getErrorCode() == 0) {
				mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
				Logger.d("坐标", amapLocation.getLongitude() + "::"
						+ amapLocation.getLatitude());
				myLatitude = amapLocation.getLatitude();
				myLongitude = amapLocation.getLongitude();
				// Only the first valid fix triggers a request; later fixes just update the
				// coordinates and the location dot.
				if(isFirst)
					getData();
				isFirst=false;
			} else {
				Log.e("AmapErr", "Location ERR:" + amapLocation.getAMapException().getErrorCode());
			}
		}
	}

	/**
	 * 将洗衣店标记添加到地图
	 */
	public void uploadLocation() {
		// Builds one MarkerOptions per laundry and adds them in a single call; data must already
		// be set by onResponse.
		ArrayList<MarkerOptions> mOptions = new ArrayList<MarkerOptions>();
		for (int i = 0; i < data.size(); i++) {
			Bean_Laundry.Lanudry.LanudryItem laundry=data.get(i);
			mOptions.add(addMarkersToMap(laundry.laundryName, laundry.laundrylongitude,
					laundry.laundrylatitude,laundry.laundryId,laundry.isTheDoor));
		}
		aMap.addMarkers(mOptions, false);
	}

	// 生成洗衣店标记
	private MarkerOptions addMarkersToMap(String clotheName, String longitude,
			String latitude,String clotheId,String noWash) {
		// Packs door-pickup flag, id and name into the snippet, e.g. "true:42:Clean Shop"; render
		// and onInfoWindowClick split it on ':' and read indexes 0, 1 and 2.
		String url=noWash+":"+clotheId+":"+clotheName;
		// Coordinates arrive as strings and are parsed here; LatLng takes latitude first.
		LatLng position = new LatLng(Double.valueOf(latitude),
				Double.valueOf(longitude));
		MarkerOptions markerOption = new MarkerOptions();
		markerOption.position(position);
		markerOption.title(clotheName).snippet(url);
		markerOption.draggable(true);
		// Anchoring at 0.5, 0.5 centres the icon on the position.
		markerOption.anchor(0.5f, 0.5f);
		markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
				.decodeResource(getResources(), R.drawable.markerdefault)));
		return markerOption;
	}

	/**
	 * 对Marker 点击事件
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		// A click on a marker at exactly the stored fix coordinates changes no icons.
		if(marker.getPosition().latitude != myLatitude
				|| marker.getPosition().longitude != myLongitude){
			// On the first click mBeforeMarker becomes this marker, so the next check skips
			// resetting it.
			if(mBeforeMarker ==null){
				mBeforeMarker = marker;
			}
			if(mBeforeMarker != marker){
				mBeforeMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
						.decodeResource(getResources(),R.drawable.markerdefault)));
				mBeforeMarker = marker;
			}
			marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
				.decodeResource(getResources(),R.drawable.markerclick)));
		}
		// Returning false lets the map's default handling run, which shows the window built by
		// getInfoWindow.
		return false;
	}

	/**
	 * 对infowindow 单击
	 */
	@Override
	public void onInfoWindowClick(Marker marker) {
		marker.hideInfoWindow();
		marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.markerdefault)));
		Bundle bundle=new Bundle();
		// Snippet "true:42:Clean Shop" yields launryWash "true", launryId "42" and launryName
		// "Clean Shop".
		bundle.putString("launryWash", marker.getSnippet().split(":")[0]);
		bundle.putString("launryId", marker.getSnippet().split(":")[1]);
		bundle.putString("launryName", marker.getSnippet().split(":")[2]);
		startActivity(Activity_WashClotheDetail.class,bundle);
	}

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// Inflates a new layout for each call and fills it from the marker's title and snippet.
		View infoContent = getActivity().getLayoutInflater().inflate(
				R.layout.map_infowindow_layout, null);
		render(marker, infoContent);
		return infoContent;
	}

	public void render(Marker marker, View view) {
		TextView titleTv=(TextView)view.findViewById(R.id.tv_infowindow_title);
		TextView noWashTv=(TextView)view.findViewById(R.id.tv_infowindow_NoWash);
		String[] sourceStrArray=marker.getSnippet().split(":");
		titleTv.setText(marker.getTitle());
		// Index 0 holds the door-pickup flag as text; only the exact string "true" selects the
		// first label.
		if(sourceStrArray[0].equals("true"))
			noWashTv.setText("(支持上门取衣)");
		else
			noWashTv.setText("(不支持上门取衣)");
	}

	@Override
	public void onClick(View v) {
		// Only the left and right text views lead to a screen; any other id returns before
		// startActivity.
		Intent in = new Intent();
		switch (v.getId()) {
		case R.id.tv_washClothe_left:
			in.setClass(ct, Activity_SearchClothe.class);
			// The search screen receives type 0.
			in.putExtra("type", 0);
			break;
		case R.id.tv_washClothe_right:
			in.setClass(ct, WashClotsRoom.class);
			break;
		default:
			return;
		}
		ct.startActivity(in);
	}

	/**
	 * 激活定位
	 */
	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		mListener = listener;
		if (mAMapLocationManager == null) {
			// Created once until deactivate; requests "lbs" fixes with a 60 × 1000 = 60000 ms
			// interval and a 10 m distance, delivered to onLocationChanged(AMapLocation).
			mAMapLocationManager = LocationManagerProxy.getInstance(ct);
			mAMapLocationManager.setGpsEnable(false);
			mAMapLocationManager.setGpsEnable(false);
			mAMapLocationManager.requestLocationData(
					"lbs", 60 * 1000, 10, this);
		}
	}

	@Override
	public void deactivate() {
		mListener = null;
		if (mAMapLocationManager != null) {
			// Stops updates and releases the manager; nulling it below lets the next activate
			// create a new one.
			mAMapLocationManager.removeUpdates(this);
			mAMapLocationManager.destory();
		}
		mAMapLocationManager = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}
	public void getData() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("Mylatitude", myLatitude + "");
		map.put("mylongitude", myLongitude+"");
		// The token is a digest of the latitude and longitude text joined with a string resource,
		// e.g. "31.2" + "121.5" + resource text.
		map.put("token",
				StringUtil.digest(myLatitude+""+myLongitude + ct.getResources().getString(R.string.token)));
		// The reply arrives at onResponse because this fragment is passed as the listener.
		executeRequest(url, map, this);
	}
	@Override
	public void onResponse(String response) {
		try {
			Bean_Laundry tempBean = GsonTools.gson2Bean(response, Bean_Laundry.class);
			if (tempBean != null) {
				// Code "0" means success; any other code shows the server's message in a toast.
				if (!tempBean.code.equals("0")) {
					CommonUtil.StartToast(ct,tempBean.message);
				} else {
					// Markers are drawn only when both the data block and its list are present.
					if(tempBean.data!=null&&tempBean.data.dataList!=null){
						data=tempBean.data.dataList;
						uploadLocation();
					}
				}
			}
		} catch (Exception e) {
			// Any failure while parsing or drawing markers ends here with a generic toast.
			CommonUtil.StartToast(ct,this.getResources()
					.getString(R.string.prompt_datelose));
		}
	}
}
