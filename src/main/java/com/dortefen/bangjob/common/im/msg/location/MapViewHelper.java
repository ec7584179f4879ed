/*
 * Supplies Baidu MapView instances for showing location messages and taking snapshots of them. One
 * non-interactive map is built lazily and shared. obtain hands that map out for the first MAX_SIZE
 * calls, then falls back to views returned through recycle. fetchPic moves the shared map to a
 * point, draws a marker, waits for rendering and emits a snapshot bitmap, with a flag allowing
 * only one snapshot at a time. The host must forward onPause, onResume and onDestroy so the shared
 * map follows its lifecycle.
 */
package com.dortefen.bangjob.common.im.msg.location;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.dortefen.bangjob.R;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 地图缓存池
 */
public class MapViewHelper {
    /**
     * Views handed back by recycle; obtain reads from them only after the build counter reaches
     * zero.
     */
    private Queue<MapView> mCache = new LinkedList<>();
    public static final int MAX_SIZE = 3;
    /**
     * Counts how many more obtain calls return the built map; it starts at MAX_SIZE and only
     * decreases.
     */
    private AtomicInteger mCacheInstances = new AtomicInteger(MAX_SIZE);
    /**
     * True while no snapshot is pending; fetchPic clears it, and a finished snapshot or a null
     * obtain sets it again.
     */
    private AtomicBoolean mapAvailable = new AtomicBoolean(true);
    private MapView mapView;
    private Activity mAct;
    public MapViewHelper(Activity act) {
        this.mAct = act;
    }
    public boolean hasMap() {
        return !mCache.isEmpty();
    }

    /**
     * Returns the existing map if one is built; otherwise creates it with every control and
     * gesture off, so it acts as a static picture.
     */
    private MapView buildAndCacheMap() {
        if(mapView != null){
            return mapView;
        }
        BaiduMapOptions options = new BaiduMapOptions()
                .compassEnabled(false)
                .overlookingGesturesEnabled(false)
                .rotateGesturesEnabled(false)
                .scaleControlEnabled(false)
                .scrollGesturesEnabled(false)
                .zoomControlsEnabled(false)
                .zoomGesturesEnabled(false);
        mapView = new MapView(mAct,options);
        return mapView;
    }

    /**
     * With MAX_SIZE 3, calls one to three bring the counter to 0 and return the shared map; the
     * fourth call polls the recycle queue, or returns null if the queue is empty.
     */
    public MapView obtain() {
        if (mCacheInstances.get() > 0) {
            mCacheInstances.decrementAndGet();
            return buildAndCacheMap();
        } else {
            return hasMap() ? mCache.poll() : null;
        }
    }

    public void recycle(MapView mapView) {
        if(mapView.getParent() instanceof ViewGroup){
            ViewGroup parent = (ViewGroup) mapView.getParent();
            LayoutTransition layout = null;
            // The parent's LayoutTransition is removed during detaching so the view leaves at once
            // rather than lingering for an animation, then put back.
            if(parent.getLayoutTransition() != null){
                layout = parent.getLayoutTransition();
                parent.setLayoutTransition(null);
            }
            parent.removeView(mapView);
            if(layout != null){
                parent.setLayoutTransition(layout);
            }
            if (mapView.getParent() != null){
                ((ViewGroup) mapView.getParent()).removeView(mapView);
            }
            // A view that still has a parent is not queued, so obtain never returns an attached
            // view.
            if(mapView.getParent() != null) return;
        }
        mCache.offer(mapView);
    }

    /**
     * Lifecycle calls reach only the shared map and do nothing before it is built.
     */
    public void onPause() {
        if(mapView != null) mapView.onPause();
    }

    public void onResume() {
        if(mapView != null) mapView.onResume();
    }

    public void onDestroy() {
        if(mapView != null){
            mapView.onDestroy();
        }
    }

    public Observable<Bitmap> fetchPic(double latitude, double longitude) {
         // A second call while a snapshot is pending emits null at once; the flag is claimed at
         // call time, not at subscription.
         if(!mapAvailable.get()) return Observable.just(null);
         mapAvailable.set(false);
         return Observable
            .just(new LatLng(latitude, longitude))
            .flatMap(new Func1<LatLng, Observable<? extends Bitmap>>() {
                @Override
                public Observable<? extends Bitmap> call(final LatLng latLng) {
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(latLng);
                    builder.zoom(18f);
                    builder.overlook(-50);

                    final MapView mapView = obtain();
                    // Restore the flag so a later call can retry.
                    if(mapView == null){
                        mapAvailable.set(true);
                        return Observable.<Bitmap>just(null);
                    }

                    final BaiduMap baiduMap = buildAndCacheMap().getMap();
                    // Clears earlier overlays so each snapshot shows only the new marker.
                    baiduMap.clear();
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions
                            .position(latLng)
                            .icon(BitmapDescriptorFactory
                                    .fromResource(R.drawable.icon_gcoding));
                    baiduMap.addOverlay(markerOptions);
                    MapStatusUpdate update = MapStatusUpdateFactory
                            .newMapStatus(builder.build());
                    baiduMap.setMapStatus(update);

                    return Observable.create(new Observable.OnSubscribe<Bitmap>() {
                        @Override
                        public void call(final Subscriber<? super Bitmap> subscriber) {
                            // Snapshot waits for a finished render so the bitmap shows the new
                            // marker and camera position.
                            baiduMap.setOnMapRenderCallbadk(new BaiduMap.OnMapRenderCallback() {
                                @Override
                                public void onMapRenderFinished() {
                                    baiduMap.snapshot(new BaiduMap.SnapshotReadyCallback() {
                                        @Override
                                        public void onSnapshotReady(Bitmap bitmap) {
                                            mapAvailable.set(true);
                                            subscriber.onNext(bitmap);
                                            subscriber.onCompleted();
                                        }
                                    });
                                    // Removing the callback stops later renders from taking more
                                    // snapshots.
                                    baiduMap.setOnMapRenderCallbadk(null);
                                }
                            });
                        }
                    });
                }
            });
    }

    /**
     * addView rejects a view that already has a parent, so detach the map through recycle first if
     * it is shown elsewhere.
     */
    public void setTarget(FrameLayout target) {
        MapView mapView = buildAndCacheMap();
        mapView.setAlpha(1.0f);
        target.addView(mapView);
    }
}
