package com.dortefen.jbox2d;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.EdgeShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

/**
 * 让一个 ViewGroup 的子 View 受重力下落、相互碰撞：每个子 View 对应一个圆形刚体，
 * 运行时每帧推进物理世界并把 View 移到刚体位置。长度按 RATIO 像素折合 1 米。
 */
public class JBoxEngine {

    public static final float RATIO = 50f;
    private static final float STEP = 1f / 60f;
    private static final long FRAME_MS = 16;

    private final ViewGroup mViewGroup;
    private final int mBodyTag;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private World mWorld;
    private Body mBounds;
    private boolean mRunning;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            step();
            mHandler.postDelayed(this, FRAME_MS);
        }
    };

    /**
     * @param bodyTag 子 View 上保存刚体的 tag key
     */
    public JBoxEngine(ViewGroup viewGroup, int bodyTag) {
        this.mViewGroup = viewGroup;
        this.mBodyTag = bodyTag;
    }

    public World getWorld() {
        if (mWorld == null) {
            mWorld = new World(new Vec2(0, 10f));
        }
        return mWorld;
    }

    /**
     * 用首尾相接的线段（像素坐标）作为静止的边界，替换原有边界
     */
    public void setBounds(float[] xs, float[] ys) {
        World world = getWorld();
        if (mBounds != null) {
            world.destroyBody(mBounds);
        }
        mBounds = world.createBody(new BodyDef());
        for (int i = 0; i < xs.length; i++) {
            int next = (i + 1) % xs.length;
            EdgeShape edge = new EdgeShape();
            edge.set(new Vec2(toMeter(xs[i]), toMeter(ys[i])), new Vec2(toMeter(xs[next]), toMeter(ys[next])));
            mBounds.createFixture(edge, 0);
        }
    }

    /**
     * 给还没有刚体的子 View 建一个圆形刚体，圆心放在 (x, y)
     */
    public void createBody(View view, float x, float y) {
        if (view.getTag(mBodyTag) instanceof Body || view.getWidth() <= 0) {
            return;
        }
        BodyDef def = new BodyDef();
        def.type = BodyType.DYNAMIC;
        def.position.set(toMeter(x), toMeter(y));
        Body body = getWorld().createBody(def);
        CircleShape circle = new CircleShape();
        circle.m_radius = toMeter(Math.max(view.getWidth(), view.getHeight()) / 2f);
        FixtureDef fixture = new FixtureDef();
        fixture.shape = circle;
        fixture.density = 1f;
        fixture.friction = 0.3f;
        fixture.restitution = 0.4f;
        body.createFixture(fixture);
        view.setTag(mBodyTag, body);
    }

    /**
     * 推进一帧，并把每个子 View 的中心移到它的刚体上
     */
    public void step() {
        World world = getWorld();
        world.step(STEP, 6, 2);
        for (int i = 0; i < mViewGroup.getChildCount(); i++) {
            View view = mViewGroup.getChildAt(i);
            Object body = view.getTag(mBodyTag);
            if (body instanceof Body) {
                Vec2 p = ((Body) body).getPosition();
                view.setX(toPixel(p.x) - view.getWidth() / 2f);
                view.setY(toPixel(p.y) - view.getHeight() / 2f);
            }
        }
    }

    public void onStart() {
        if (!mRunning) {
            mRunning = true;
            mHandler.post(mFrame);
        }
    }

    public void onStop() {
        mRunning = false;
        mHandler.removeCallbacks(mFrame);
    }

    /**
     * 重力方向，按屏幕坐标（y 向下），单位米每二次方秒
     */
    public void onSensorChanged(float x, float y) {
        getWorld().setGravity(new Vec2(x, y));
    }

    public static float toMeter(float pixel) {
        return pixel / RATIO;
    }

    public static float toPixel(float meter) {
        return meter * RATIO;
    }
}
