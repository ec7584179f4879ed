/*
 * Forwards this fragment's lifecycle callbacks, proxy responses, activity results and back presses
 * to the IJobActivityProxy objects registered through enableCircleMethods, in registration order.
 * Each callback runs the base implementation first and then the proxies, except onDestroy, which
 * notifies the proxies before the base class tears down. Null entries in the list are skipped. A
 * proxy registered after an event has fired does not receive that event, so registering after
 * onCreate means it never sees onCreate.
 */
package com.dortefen.bangjob.job.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.rx.view.RxFragment;
import com.dortefen.bangjob.job.component.IJobActivityProxy;

import java.util.ArrayList;
import java.util.List;

public class JobLifeCycleFragment extends RxFragment {

    /**
     * Registration order is dispatch order; contains() keeps each proxy, by equals, in the list at
     * most once.
     */
    private List<IJobActivityProxy> proxies = new ArrayList<>();

    /**
     * Registering the same proxy twice still gives it one call per event.
     */
    protected void enableCircleMethods(IJobActivityProxy proxy) {
        if (!proxies.contains(proxy)) {
            proxies.add(proxy);
        }
    }

    /**
     * Unregistering a proxy that was never added does nothing.
     */
    protected void unableCircleMethods(IJobActivityProxy proxy) {
        if (proxies.contains(proxy)) {
            proxies.remove(proxy);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (IJobActivityProxy proxy : proxies) {
            if (proxy != null) {
                proxy.onCreate(savedInstanceState);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (IJobActivityProxy proxy : proxies) {
            if (proxy != null) {
                proxy.onPause();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Proxies are told first so they run while the base fragment is still intact;
        // super.onDestroy comes last.
        for (IJobActivityProxy proxy : proxies) {
            if (proxy != null) {
                proxy.onDestroy();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        super.onResponse(entity);
        for (IJobActivityProxy proxy : proxies) {
            if (proxy != null) {
                proxy.onResponse(entity);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (IJobActivityProxy proxy : proxies) {
            if (proxy != null) {
                proxy.onStart();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (IJobActivityProxy proxy : proxies) {
            if (proxy != null) {
                proxy.onResume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (IJobActivityProxy proxy : proxies) {
            if (proxy != null) {
                proxy.onStop();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (IJobActivityProxy proxy : proxies) {
            if (proxy != null) {
                proxy.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public boolean onAcitvityBackPressed() {
        super.onAcitvityBackPressed();
        boolean isHave = false;
        for (IJobActivityProxy proxy : proxies) {
            if (proxy != null) {
                if (proxy.onBackPressed() || isHave) {
                    isHave = true;
                } else {
                    isHave = false;
                }
            }
        }
        return isHave;
    }
}
