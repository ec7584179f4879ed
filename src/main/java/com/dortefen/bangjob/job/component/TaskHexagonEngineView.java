/*
 * Hosts a physics-driven score display: it inflates a layout holding a HexagonEngineView world, a
 * reference image and a score text, then sets the world's margin and hexagon size from DensityUtil
 * conversions. setScore shows the text and, when the value differs from the last one and parses as
 * an integer, rebuilds the world's children as one image per elementWorth of score, capped at
 * MAX_ELEMENT. Before rebuilding, each child's Body stored under body_tag is destroyed, then the
 * views are removed. Start, stop and sensor input are forwarded to the world's JBox engine, and
 * each layout pass hands the reference image's top to the world.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.jbox2d.JBoxEngine;

import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;

public class TaskHexagonEngineView extends FrameLayout {
	private HexagonEngineView mWorld;
	private ImageView hexagon;
	private TextView scoreTextView;

	private Context context;
	private float mBoundsMargin;
	private float mHexagonLength;
	public static final int MAX_ELEMENT = 50;
	public static final int DEFAULT_ELEMENT_WORTH = 100;
	public static final int DEFAULT_UPPER_LIMIT = 5000;
	public static final String DEFAULT_SCORE = "0";
	/**
	 * The last score passed in. It starts as "0", so a first setScore("0") creates no elements.
	 */
	private CharSequence score = "0";

	/**
	 * Images cycle by element index: elements 0 and 5 both use the first picture.
	 */
	private final int[] ELEMENT_PIC = { R.drawable.score100, R.drawable.score80, R.drawable.score60, R.drawable.score40,
			R.drawable.score20 };

	public TaskHexagonEngineView(Context context) {
		this(context, null);
	}

	public TaskHexagonEngineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.hexagon_view, this, true);
		mWorld = (HexagonEngineView) findViewById(R.id.world_area);
		hexagon = (ImageView) findViewById(R.id.sit_pisition_view);
		scoreTextView = (TextView) findViewById(R.id.my_scores);
		mBoundsMargin = DensityUtil.dip2px(context, 16);
		mWorld.setBoundsMargin(mBoundsMargin);
		// The world receives half of the converted 122 value as its hexagon length.
		mHexagonLength = DensityUtil.dip2px(context, 122) / 2;
		mWorld.setHexagonLength(mHexagonLength);
	}

	/**
	 * 设置背景
	 */
	public void setHexagonEngineViewBg(Drawable drawable) {
		if (mWorld != null && drawable != null) {
			mWorld.setBackgroundDrawable(drawable);
		}
	}

	public void setScore(CharSequence score, int elementWorth, int upperLimit) {
		if (scoreTextView != null) {
			// A null or empty score shows "0".
			scoreTextView.setText(TextUtils.isEmpty(score) ? DEFAULT_SCORE : score);
		}
		// A null score is still stored below, so the next call skips the rebuild whatever its
		// value.
		if (score != null && this.score != null) {
			if (!this.score.equals(score)) {
				try {
					// Text that is not an integer, such as "1.5k", is shown but leaves the
					// existing elements unchanged.
					int intScore = Integer.parseInt(score.toString());
					initWorldElements(intScore, elementWorth, upperLimit);
				} catch (NumberFormatException e) {

				}
			}
		}
		this.score = score;
	}

	private void initWorldElements(int intScore, int elementWorth, int upperLimit) {
		if (intScore < 0) {
			intScore = 0;
		}
		if (elementWorth <= 0) {
			elementWorth = DEFAULT_ELEMENT_WORTH;
		}
		if (upperLimit <= 0) {
			upperLimit = DEFAULT_UPPER_LIMIT;
		}
		// upperLimit serves only this check. Example: upperLimit 50 with worth 60 falls back to
		// 100, even though that also exceeds 50.
		if (elementWorth > upperLimit) {
			elementWorth = DEFAULT_ELEMENT_WORTH;
		}
		// Old views and their bodies are cleared before new elements are added.
		removeAllElements();
		// 使用默认的参数
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;

		// Example: score 730 with worth 100 adds 7 elements and drops the remaining 30. A score of
		// 10000 stops at 50.
		for (int i = 0; i < MAX_ELEMENT; i++) {
			if (intScore >= elementWorth) {
				ImageView elementView = new ImageView(context);
				int index = i % ELEMENT_PIC.length;
				elementView.setImageResource(ELEMENT_PIC[index]);
				elementView.setTag(R.id.circle_tag, true);
				// The same params object is shared by every element, placing each one centred.
				addElements(elementView, params);
				intScore -= elementWorth;
			} else {
				break;
			}
		}
	}

	public void addElements(View view, ViewGroup.LayoutParams params) {
		if (mWorld != null) {
			mWorld.addView(view, params);
		}
	}

	public void removeAllElements() {
		if (mWorld != null) {
			// If the engine or world is missing, neither bodies nor views are removed, because
			// removeAllViews sits inside the innermost check.
			JBoxEngine engine = mWorld.getmJBoxEngine();
			if (engine != null) {
				World world = engine.getWorld();
				if (world != null) {
					// Every body is destroyed before any view is removed; the loop itself does not
					// change the child count.
					int count = mWorld.getChildCount();
					for (int i = 0; i < count; i++) {
						View view = mWorld.getChildAt(i);
						Object body = view.getTag(R.id.body_tag);
						if (body instanceof Body) {
							Body scoreBody = (Body) body;
							world.destroyBody(scoreBody);
						}
					}
					mWorld.removeAllViews();
				}
			}
		}
	}

	public void startWorld() {
		if (mWorld != null) {
			mWorld.getmJBoxEngine().onStart();
		}
	}

	public void stopWorld() {
		if (mWorld != null) {
			mWorld.getmJBoxEngine().onStop();
		}
	}

	public void onSensorChanged(float x, float y) {
		mWorld.getmJBoxEngine().onSensorChanged(x, y);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The world needs the reference image's top within this layout, which is only known after
		// layout.
		mWorld.setTopMargin(hexagon.getTop());
	}
}
