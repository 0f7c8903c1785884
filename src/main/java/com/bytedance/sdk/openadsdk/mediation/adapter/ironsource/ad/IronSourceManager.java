/*
 * Acts as the single process-wide listener for IronSource demand-only rewarded video and
 * interstitial events and routes each one to the adapter object that loaded it. Two concurrent
 * maps hold a weak reference per instance id, so a second live adapter asking for a held id is
 * refused and the manager does not keep adapters alive. Rewarded show-time events go to
 * currentRewardedAdReference, the wrapper last shown, rather than through the map. setListener
 * must run before loads, and map entries are removed on load failure, close and show failure,
 * which frees the id.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.IronSourceAdapterUtils;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public class IronSourceManager implements ISDemandOnlyRewardedVideoListener, ISDemandOnlyInterstitialListener {

    private static final String TAG = "IronSourceManager";
    /**
     * Created eagerly, so every adapter in the process shares these maps and the one SDK listener
     * registration.
     */
    private static final IronSourceManager instance = new IronSourceManager();
    /**
     * An entry whose adapter has been garbage collected reads as null: loads treat the id as free,
     * and callbacks skip it.
     */
    private final ConcurrentHashMap<String, WeakReference<IronSourceRewardedBase>> availableRewardInstances = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, WeakReference<IronSourceInterstitialAd>> availableInterstitialInstance = new ConcurrentHashMap<>();
    /**
     * Set only in showRewardAd and never cleared, so open, click, reward, close and show-failure
     * events go to the last shown wrapper whatever id the SDK passes; a later show replaces it.
     */
    private WeakReference<IronSourceRewardedBase> currentRewardedAdReference;

    public static IronSourceManager getInstance() {
        return instance;
    }

    public void loadRewardAd(@NonNull Activity context, @NonNull String instanceId, @NonNull IronSourceRewardedBase adapter) {
        WeakReference<IronSourceRewardedBase> adapterInstance = availableRewardInstances.get(instanceId);
        // A live adapter already registered for this id keeps its slot. A second adapter loading
        // the same id gets a load failure and no SDK load.
        if (adapterInstance == null || adapterInstance.get() == null) {
            // Example: adapter A loaded id "x" and was collected; B loading "x" sees a cleared
            // reference, takes the slot, and the SDK load goes ahead. If A reloads "x" while still
            // registered, no put happens and the SDK load still runs.
            availableRewardInstances.put(instanceId, new WeakReference<>(adapter));
        } else if (!adapter.equals(adapterInstance.get())) {
            adapter.onRewardedVideoAdLoadFailed(instanceId, new IronSourceError(IronSourceError.ERROR_CODE_GENERIC, "Instance is held by another adapter"));
            return;
        }
        IronSource.loadISDemandOnlyRewardedVideo(context, instanceId);
    }

    public void showRewardAd(@NonNull String instanceId, @NonNull IronSourceRewardedBase rewardAd) {
        WeakReference<IronSourceRewardedBase> adapterInstance = availableRewardInstances.get(instanceId);

        // A show is allowed only for the wrapper registered under the id; otherwise the wrapper
        // gets an adapter error built from code 103, and the SDK is not called.
        if (adapterInstance == null || adapterInstance.get() == null || !rewardAd.equals(adapterInstance.get())) {
            rewardAd.onRewardedVideoAdShowFailed(IronSourceAdapterUtils.getAdapterError(103));
            return;
        }
        // Show-time callbacks read this reference instead of the map, so it must be set before the
        // SDK show call.
        currentRewardedAdReference = availableRewardInstances.get(instanceId);
        IronSource.showISDemandOnlyRewardedVideo(instanceId);
    }

    public void loadInterstitialAd(Activity context, String instanceId, IronSourceInterstitialAd adapter) {
        WeakReference<IronSourceInterstitialAd> adapterInstance = availableInterstitialInstance.get(instanceId);
        if (adapterInstance == null || adapterInstance.get() == null) {
            availableInterstitialInstance.put(instanceId, new WeakReference<>(adapter));
        } else if (!adapter.equals(adapterInstance.get())) {
            adapter.onInterstitialAdLoadFailed(instanceId, new IronSourceError(IronSourceError.ERROR_CODE_GENERIC, "Instance is held by another adapter"));
            return;
        }
        IronSource.loadISDemandOnlyInterstitial(context, instanceId);
    }

    public void setListener() {
        // SDK events reach the maps above only after this registers the manager as both
        // demand-only listeners.
        IronSource.setISDemandOnlyRewardedVideoListener(this);
        IronSource.setISDemandOnlyInterstitialListener(this);
    }

    public void showInterstitialAd(@NonNull String instanceId, IronSourceInterstitialAd adapter) {
        WeakReference<IronSourceInterstitialAd> adapterInstance = availableInterstitialInstance.get(instanceId);

        // IronSourceInterstitialAd has no wrapper, so a refused show reports straight to its
        // pagmInterstitialAdCallback, and nothing is reported when that is null.
        if (adapterInstance == null || adapterInstance.get() == null || !adapter.equals(adapterInstance.get())) {
            if (adapter.pagmInterstitialAdCallback != null) {
                adapter.pagmInterstitialAdCallback.onAdShowFailed(IronSourceAdapterUtils.getAdapterError(103));
            }
            return;
        }
        // The SDK show events then arrive in the interstitial callbacks below and are routed by
        // instance id.
        IronSource.showISDemandOnlyInterstitial(instanceId);
    }

    // Rewarded Video ad callbacks
    @Override
    public void onRewardedVideoAdClicked(String instanceId) {
        // Click routing uses the last shown wrapper, not the id in the event.
        if (currentRewardedAdReference != null) {
            final IronSourceRewardedBase adapter = currentRewardedAdReference.get();

            if (adapter != null) {
                adapter.onRewardedVideoAdClicked(instanceId);
            }
        }
    }

    @Override
    public void onRewardedVideoAdClosed(String instanceId) {
        if (currentRewardedAdReference != null) {
            final IronSourceRewardedBase adapter = currentRewardedAdReference.get();

            if (adapter != null) {
                adapter.onRewardedVideoAdClosed(instanceId);
            }
        }
        // Removal runs even when the wrapper was collected, so another adapter can load this id
        // after the close.
        availableRewardInstances.remove(instanceId);
    }

    @Override
    public void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError error) {
        // Load results are routed by id through the map, since currentRewardedAdReference is only
        // set at show time.
        WeakReference<IronSourceRewardedBase> adapterInstance = availableRewardInstances.get(instanceId);

        if (adapterInstance != null) {
            final IronSourceRewardedBase adapter = adapterInstance.get();

            if (adapter != null) {
                adapter.onRewardedVideoAdLoadFailed(instanceId, error);
            }
            // Removing the entry after a load failure lets a new adapter load this id.
            availableRewardInstances.remove(instanceId);
        }
    }

    @Override
    public void onRewardedVideoAdLoadSuccess(String instanceId) {
        // A successful load leaves the entry in place so showRewardAd can find and match the
        // wrapper.
        WeakReference<IronSourceRewardedBase> adapterInstance = availableRewardInstances.get(instanceId);

        if (adapterInstance != null) {
            final IronSourceRewardedBase adapter = adapterInstance.get();

            if (adapter != null) {
                adapter.onRewardedVideoAdLoadSuccess(instanceId);
            }
        }
    }

    @Override
    public void onRewardedVideoAdOpened(String instanceId) {
        if (currentRewardedAdReference != null) {
            final IronSourceRewardedBase adapter = currentRewardedAdReference.get();
            if (adapter != null) {
                adapter.onRewardedVideoAdOpened(instanceId);
            }
        }
    }

    @Override
    public void onRewardedVideoAdRewarded(String instanceId) {
        if (currentRewardedAdReference != null) {
            final IronSourceRewardedBase adapter = currentRewardedAdReference.get();

            if (adapter != null) {
                adapter.onRewardedVideoAdRewarded(instanceId);
            }
        }
    }

    @Override
    public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError error) {
        if (currentRewardedAdReference != null) {
            final IronSourceRewardedBase adapter = currentRewardedAdReference.get();

            if (adapter != null) {
                adapter.onRewardedVideoAdShowFailed(instanceId, error);
            }
        }
        // Like a close, a show failure frees the id.
        availableRewardInstances.remove(instanceId);
    }

    @Override
    public void onInterstitialAdReady(String instanceId) {
        // Every interstitial event is routed by id through the map, including show-time ones,
        // because there is no interstitial counterpart to currentRewardedAdReference.
        WeakReference<IronSourceInterstitialAd> adapterInstance = availableInterstitialInstance.get(instanceId);

        if (adapterInstance != null) {
            final IronSourceInterstitialAd adapter = adapterInstance.get();

            if (adapter != null) {
                adapter.onInterstitialAdReady(instanceId);
            }
        }
    }

    @Override
    public void onInterstitialAdLoadFailed(String instanceId, IronSourceError error) {
        WeakReference<IronSourceInterstitialAd> adapterInstance = availableInterstitialInstance.get(instanceId);

        if (adapterInstance != null) {
            final IronSourceInterstitialAd adapter = adapterInstance.get();

            if (adapter != null) {
                adapter.onInterstitialAdLoadFailed(instanceId, error);
            }
            // The entry is removed only when one exists, so a failure for an id this manager never
            // registered changes nothing.
            availableInterstitialInstance.remove(instanceId);
        }
    }

    @Override
    public void onInterstitialAdOpened(String instanceId) {
        WeakReference<IronSourceInterstitialAd> adapterInstance = availableInterstitialInstance.get(instanceId);

        if (adapterInstance != null) {
            final IronSourceInterstitialAd adapter = adapterInstance.get();

            if (adapter != null) {
                adapter.onInterstitialAdOpened(instanceId);
            }
        }
    }

    @Override
    public void onInterstitialAdClosed(String instanceId) {
        WeakReference<IronSourceInterstitialAd> adapterInstance = availableInterstitialInstance.get(instanceId);

        if (adapterInstance != null) {
            final IronSourceInterstitialAd adapter = adapterInstance.get();

            if (adapter != null) {
                adapter.onInterstitialAdClosed(instanceId);
            }
            // Closing frees the id; the same adapter must load again before it can show again.
            availableInterstitialInstance.remove(instanceId);
        }
    }

    @Override
    public void onInterstitialAdShowFailed(String instanceId, IronSourceError error) {
        WeakReference<IronSourceInterstitialAd> adapterInstance = availableInterstitialInstance.get(instanceId);

        if (adapterInstance != null) {
            final IronSourceInterstitialAd adapter = adapterInstance.get();

            if (adapter != null) {
                adapter.onInterstitialAdShowFailed(instanceId, error);
            }
            // Removal here makes a later showInterstitialAd from the same adapter fail the
            // registration check.
            availableInterstitialInstance.remove(instanceId);
        }
    }

    @Override
    public void onInterstitialAdClicked(String instanceId) {
        WeakReference<IronSourceInterstitialAd> adapterInstance = availableInterstitialInstance.get(instanceId);

        if (adapterInstance != null) {
            final IronSourceInterstitialAd adapter = adapterInstance.get();

            if (adapter != null) {
                // Clicks leave the entry in place because a close is still expected.
                adapter.onInterstitialAdClicked(instanceId);
            }
        }
    }
}
