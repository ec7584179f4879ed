/*
 * Decides which list positions count as exposed and reports when each one enters and leaves the
 * visible window, along with how long it stayed. On each scroll callback it trims the raw first
 * and last visible positions by the visibility-percent threshold. It then compares the result with
 * the previous window (preFirstExposure/preLastExposure) and fires enter or exit callbacks for the
 * positions that differ. positionMap holds each exposed position's enter time, which the exit
 * callback uses to compute the shown duration. onPause flushes every tracked position as an exit
 * and resets the window, so the next scroll or onResume rebuilds it from scratch.
 */
package com.dortefen.client.framework.utils.exposure.calculator;

import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.utils.exposure.item.ListItemData;
import com.dortefen.client.framework.utils.exposure.scroll.ItemsPositionGetter;
import com.dortefen.client.framework.utils.exposure.scroll.ItemsProvider;
import com.dortefen.client.framework.utils.exposure.scroll.ScrollDirectionDetector;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SingleListViewItemActiveCalculator extends BaseItemsVisibilityCalculator {

	/**
	 * Threshold used by isVerticalExposure: an edge child counts only when its visible percentage
	 * is strictly greater than this value.
	 */
	public static final int INACTIVE_LIST_ITEM_VISIBILITY_PERCENTS_DEFAULT = 70;
	/**
	 * A minimum time of 0 means a scroll exit is reported for any duration above 0 ms.
	 */
	public static final int INACTIVE_LIST_ITEM_VISIBILITY_TIME_DEFAULT = 0;
	
	public int currentVisibilityPercents = INACTIVE_LIST_ITEM_VISIBILITY_PERCENTS_DEFAULT;
	public int currentVisibilityTime = 0;

	private final ListItemData mCurrentItem = new ListItemData();
	private final ListItemData mPreActiveItem = new ListItemData();
	/**
	 * preFirstExposure and preLastExposure hold the window recorded after the last diff. A value
	 * of -1 means no window is recorded, so the next scroll callback treats every visible position
	 * as entering.
	 */
	private int preFirstExposure = -1;
	private int preLastExposure = -1;
	/**
	 * Maps an exposed position key to its enter time in milliseconds. A key is present between its
	 * enter and its exit, and the exit duration is computed from it.
	 */
	private Map<Integer,Long> positionMap = new HashMap<>();

	private final ItemsProvider mItemsProvider;
	private final OnScrollStatusListener listener;
	private static final boolean SHOW_LOGS = false;
	private static final String TAG = "SingleListViewItemActiveCalculator";

	public SingleListViewItemActiveCalculator(final OnScrollStatusListener listener, final ItemsProvider provider, final ItemsPositionGetter positionGetter) {
		super(positionGetter);
		this.listener = listener;
		this.mItemsProvider = provider;
		currentVisibilityPercents = INACTIVE_LIST_ITEM_VISIBILITY_PERCENTS_DEFAULT;
		currentVisibilityTime = INACTIVE_LIST_ITEM_VISIBILITY_TIME_DEFAULT;
	}

	/**
	 * 显示可见区域的百分比
	 */
	public void setPercents(int percents){
		// Negative values are ignored; zero is accepted and then any visibility above 0 percent
		// counts.
		if (percents < 0){
			return;
		}
		currentVisibilityPercents = percents;
	}

	/**
	 * 显示最小的时间，超过该时间的才算有效曝光
	 */
	public void setTimes(int times){
		if (times < 0){
			return;
		}
		currentVisibilityTime = times;
	}


	/**
	 * Example: raw positions 3..9 with child 0 at 50% visible gives first=4; lastPosition is 6,
	 * and if child 6 is fully visible last stays 9, giving the window 4..9.
	 */
	@Override
	protected void onStateTouchScroll(final ItemsPositionGetter positionGetter) {
		// 调整滚动区域的第一个可见项
		int firstVisibleItem = positionGetter.getFirstVisiblePosition();
		int lastVisibleItem = positionGetter.getLastVisiblePosition();
		//第一步，判断第一位展示的数据，是否参与曝光,不参与，抬高一位
		if (!isVerticalExposure(0)){
			firstVisibleItem++;
		}
		//second  判断最后一位展示的数据，是否参与曝光，不参与，抬低一位
		int lastPosition = positionGetter.getLastVisiblePosition() - positionGetter.getFirstVisiblePosition();
		// With a difference of one or less, the method returns before any callback or window
		// update, so the previous window stays as it was.
		if (lastPosition <= 1){
			return;
		}
		if (!isVerticalExposure(lastPosition)){
			lastVisibleItem--;
		}
		showLogger("firstVisiblePosition():" + firstVisibleItem + ",lastVisiblePosition:" + lastVisibleItem);

		// 第一次进入，无时间，则循环滚动内的值添加进入时间
		if (preFirstExposure == -1){
			preFirstExposure = firstVisibleItem;
			preLastExposure = lastVisibleItem;
			for (int i = firstVisibleItem; i < preLastExposure + 1; i++) {
				if (listener != null){
					positionMap.put(i,System.currentTimeMillis());
					// Keys sit one above the provider index: key i maps to item i-1. Key 0 is
					// stored with a time, but no enter callback fires for it.
					final int indexExposure = i - 1;
					if (indexExposure >= 0){
						ExposureBaseItem item = mItemsProvider.getListItem(indexExposure);
						if (item != null) {
							listener.onSelectEnterPosition(item,i);
						}
					}
				}
				showLogger("默认进入的i:" + i );
			}
		}else {
			//滑动
			if (mScrollDirection == ScrollDirectionDetector.ScrollDirection.UP){
				if (preFirstExposure != firstVisibleItem) {
					//向上滑显示的数据进入
					for (int i = firstVisibleItem; i < preFirstExposure; i++) {
						showLogger("向上滑进入的i:" + i);
						if (listener != null) {
							positionMap.put(i, System.currentTimeMillis());
							final int indexExposure = i - 1;
							if (indexExposure >= 0) {
								ExposureBaseItem item = mItemsProvider.getListItem(indexExposure);
								if (item != null) {
									listener.onSelectEnterPosition(item, i);
								}
							}
						}
					}
				}
				if (preLastExposure != lastVisibleItem){
					//向上滑，离开显示
					for (int i = lastVisibleItem; i < preLastExposure; i++) {
						// The exit key is i+1 and the item index is i, which keeps the same
						// one-above offset as the enter paths.
						int param = i + 1;
						showLogger("向上滑退出的i:" + param);
						if (listener != null){
							if (positionMap.containsKey(param)){
								long exitTime = System.currentTimeMillis();
								long duration = exitTime - positionMap.get(param);
								final int indexExposure = i ;
								// The duration must strictly exceed the minimum time for the
								// callback to fire, but the key is removed from the map either
								// way.
								if (indexExposure >= 0 && duration > currentVisibilityTime){
									ExposureBaseItem item = mItemsProvider.getListItem(indexExposure);
									if (item != null) {
										item.setShowTime(duration);
										listener.onSelectExitPosition(item, param);
									}
								}
								// Removes only the key param; the map has no duplicate keys.
								Iterator<Integer> iterator = positionMap.keySet().iterator();
								while (iterator.hasNext()){
									if (param == iterator.next()){
										iterator.remove();
									}
								}
							}
						}
					}
				}
			}else if (mScrollDirection == ScrollDirectionDetector.ScrollDirection.DOWN){//向下
				//向下滑进入的数据
				if (preLastExposure != lastVisibleItem){
					// Example: previous window 3..10, now 5..12. Keys 11 and 12 enter with items
					// 10 and 11, and keys 3 and 4 exit.
					for (int i = preLastExposure; i < lastVisibleItem; i++) {
						int param = i + 1;
						showLogger("向下滑进入的i:" + param);
						if (listener != null){
							positionMap.put(param,System.currentTimeMillis());
							final int indexExposure = i;
							if (indexExposure >= 0){
								ExposureBaseItem item = mItemsProvider.getListItem(indexExposure);
								if (item != null) {
									listener.onSelectEnterPosition(item,param);
								}
							}
						}
					}
				}
				if (preFirstExposure != firstVisibleItem){
					for (int i = preFirstExposure; i < firstVisibleItem; i++) {
						showLogger("向下滑退出的i:" + i);
						if (listener != null){
							if (positionMap.containsKey(i)){
								long exitTime = System.currentTimeMillis();
								long duration = exitTime - positionMap.get(i);
								final int indexExposure = i - 1;
								if (indexExposure >= 0 && duration > currentVisibilityTime){
									ExposureBaseItem item = mItemsProvider.getListItem(indexExposure);
									if (item != null) {
										item.setShowTime(duration);
										listener.onSelectExitPosition(item, i);
									}
								}
								Iterator<Integer> iterator = positionMap.keySet().iterator();
								while (iterator.hasNext()){
									if (i == iterator.next()){
										iterator.remove();
									}
								}
							}
						}
					}
				}
			}
		}

		// Stored for the next diff; this is skipped when the early return above is taken.
		preFirstExposure = firstVisibleItem;
		preLastExposure = lastVisibleItem;
	}

	/**
	 * @param lastPosition 当前视图position
	 */
	private boolean isVerticalExposure(int lastPosition){
		// Measures the child at this index within the visible views, not at the adapter position.
		int visibilityExposure = VisibilityPercentsCalculator.getVisibilityPercents(mPositionGetter.getChildAt(lastPosition));
		if (visibilityExposure > currentVisibilityPercents){
			return true;
		}else {
			return false;
		}
	}

	/**
	 * Rebuilds the window; if a window was already recorded, then restamps every tracked position
	 * with the current time. Replacing a
	 * value for an existing key is not a structural change, so the iteration continues.
	 */
	public void onResume(){
		// After onPause both bounds are -1, so resume takes this branch, where onStateTouchScroll
		// fires the enter callbacks itself.
		boolean rebuilt = preFirstExposure == -1;
		onStateTouchScroll(mPositionGetter);
		if (rebuilt){
			return;
		}
		for (Map.Entry<Integer,Long> entry : positionMap.entrySet()){
			if (listener != null){
				positionMap.put(entry.getKey(),System.currentTimeMillis());
				final int indexExposure = entry.getKey() - 1;
				if (indexExposure >= 0){
					ExposureBaseItem item = mItemsProvider.getListItem(indexExposure);
					if (item != null) {
						listener.onSelectEnterPosition(item,entry.getKey());
					}
				}
			}
		}
	}

	/**
	 * Reports an exit for every tracked key, with no minimum-time check, then clears the map and
	 * the window.
	 */
	public void onPause(){
		for (Map.Entry<Integer,Long> entry : positionMap.entrySet()){
			if (listener != null){
				long nowExit = System.currentTimeMillis();
				long duration = nowExit - positionMap.get(entry.getKey());
				final int indexExposure = entry.getKey() - 1;
				if (indexExposure >= 0){
					ExposureBaseItem item = mItemsProvider.getListItem(indexExposure);
					if (item != null) {
						item.setShowTime(duration);
						listener.onSelectExitPosition(item,entry.getKey());
					}
				}
			}
		}
		positionMap.clear();
		preLastExposure = -1;
		preFirstExposure = -1;
	}


	@Override
	public void onScrollStateIdle() {
	}

	/**
	 * 赋值添加进入的position
	 * @param param 取数据时的偏移量
	 */
	private void setCurrentItem( int firstVisibleItem, int lastVisibleItem,int param){
		// Stores keys firstVisibleItem through lastVisibleItem-1 and fires an enter callback for
		// item i+param, as long as param is non-negative.
		for (int i = firstVisibleItem; i < lastVisibleItem; i++) {
			if (listener != null){
				positionMap.put(i,System.currentTimeMillis());
				final int indexExposure = i + param;
				if (param >= 0){
					ExposureBaseItem item = mItemsProvider.getListItem(indexExposure);
					if (item != null) {
						listener.onSelectEnterPosition(item,i);
					}
				}
			}
			showLogger("进入的i:" + i );
		}
	}

	/**
	 * 赋值添加退出的position
	 * @param param 退出position的偏移量
	 * @param key 取数据时的偏移量
	 */
	private void activeCurrentItem( int firstVisibleItem, int lastVisibleItem,int param,int key){
		for (int i = firstVisibleItem; i < lastVisibleItem; i++) {
			int aParam = i + param;
			showLogger("退出的i:" + aParam);
			// Stops at the first key that is not tracked, so later keys in the range are not
			// examined.
			if (listener == null || !positionMap.containsKey(aParam)){
				break;
			}
			long exitTime = System.currentTimeMillis();
			long duration = exitTime - positionMap.get(aParam);
			final int indexExposure = i + key;
			if (indexExposure >= 0 && duration > currentVisibilityTime){
				ExposureBaseItem item = mItemsProvider.getListItem(indexExposure);
				if (item != null) {
					item.setShowTime(duration);
					listener.onSelectExitPosition(item, aParam);
				}
			}
			Iterator<Integer> iterator = positionMap.keySet().iterator();
			while (iterator.hasNext()){
				if (aParam == iterator.next()){
					iterator.remove();
				}
			}
		}
	}

	/**
	 * indexPosition is the window key, which sits one above the item's provider index.
	 */
	public interface OnScrollStatusListener {

		void onSelectEnterPosition(ExposureBaseItem selectedViewPosition, int indexPosition);
		void onSelectExitPosition(ExposureBaseItem selectedViewPosition, int indexPosition);
	}

	private void showLogger(String msg) {
	}
}
