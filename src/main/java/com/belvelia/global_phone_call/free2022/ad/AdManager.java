package com.belvelia.global_phone_call.free2022.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelia.global_phone_call.free2022.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;

/**
 * The ad calls of the screens. Two interstitial slots are kept for the whole process: the main
 * one (start and yes/no buttons) and the back one (back key and back icons). A show call ends in
 * exactly one OnAdClose of the activity passed, if that activity is a GoogleAdListener; load calls
 * never call it.
 */
public class AdManager {

    private static final int MAIN = 0;
    private static final int BACK = 1;
    /**
     * The loaded, not yet shown interstitial of each slot, or null.
     */
    private static final InterstitialAd[] interstitialAds = new InterstitialAd[2];

    /**
     * Puts a Google banner into the container. Without a loaded banner the custom native banner
     * is shown there instead.
     */
    public static void loadBanner(final Activity activity, String bannerAdUnitId, final LinearLayout container) {
        if (TextUtils.isEmpty(bannerAdUnitId)) {
            showCustomNativeBanner(activity, Utilss.getNativeAdBanner(activity), container);
            return;
        }
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(bannerAdUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.removeAllViews();
                container.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                showCustomNativeBanner(activity, Utilss.getNativeAdBanner(activity), container);
            }

            @Override
            public void onAdClicked() {
                if (activity instanceof GoogleAdListener) {
                    ((GoogleAdListener) activity).OnBannerAdClick();
                }
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Renders a Google native ad into the container. When none loads and showCustomBanner is
     * set, the custom native banner from nativeBannerUrl is shown instead.
     */
    public static void loadGoogleNativeAd(final Activity activity, String nativeAdUnitId, final String nativeBannerUrl,
                                          final LinearLayout container, final boolean showCustomBanner) {
        if (TextUtils.isEmpty(nativeAdUnitId)) {
            if (showCustomBanner) {
                showCustomNativeBanner(activity, nativeBannerUrl, container);
            }
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(activity, nativeAdUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity)
                                .inflate(R.layout.ad_native, container, false);
                        TextView headline = adView.findViewById(R.id.ad_headline);
                        TextView body = adView.findViewById(R.id.ad_body);
                        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
                        headline.setText(nativeAd.getHeadline());
                        body.setText(nativeAd.getBody());
                        callToAction.setText(nativeAd.getCallToAction());
                        adView.setHeadlineView(headline);
                        adView.setBodyView(body);
                        adView.setCallToActionView(callToAction);
                        adView.setNativeAd(nativeAd);
                        container.removeAllViews();
                        container.addView(adView);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (showCustomBanner) {
                            showCustomNativeBanner(activity, nativeBannerUrl, container);
                        }
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads the main-slot interstitial, if enabled and the slot is empty. The custom banner shown
     * in its place is read from the cache file that Utilss.downloadInterstitialAdBanner writes,
     * not from interstitialBannerUrl.
     */
    public static void loadGoogleInterstitialAds(Activity activity, String adUnitId, String interstitialBannerUrl,
                                                 Boolean enableInterstitial) {
        load(activity, adUnitId, enableInterstitial, MAIN);
    }

    /**
     * Shows the main-slot interstitial. Without one, the custom interstitial banner is shown when
     * the backup is enabled and the banner is cached; otherwise OnAdClose comes at once.
     */
    public static void showInterstitialAd(Activity activity, Boolean enableInterstitial, Boolean enableBackupInterstitial) {
        show(activity, MAIN, enableInterstitial, enableBackupInterstitial);
    }

    /**
     * Same as loadGoogleInterstitialAds, for the back slot.
     */
    public static void backLoadGoogleInterstitialAds(Activity activity, String backAdUnitId, String interstitialBannerUrl,
                                                     Boolean enableBackInterstitial) {
        load(activity, backAdUnitId, enableBackInterstitial, BACK);
    }

    /**
     * Same as showInterstitialAd, for the back slot; the backup flag is the stored one.
     */
    public static void backShowInterstitialAd(Activity activity, Boolean enableBackInterstitial) {
        show(activity, BACK, enableBackInterstitial, Utilss.getBackupInterstial(activity));
    }

    /**
     * Loads an interstitial for a caller that keeps and shows it itself. Nothing is loaded, and
     * the callback is not called, while the id is still empty.
     */
    public static void loadGoogleAdInters(Context context, String adUnitId, AdManagerInterstitialAdLoadCallback callback) {
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }
        AdManagerInterstitialAd.load(context, adUnitId, new AdManagerAdRequest.Builder().build(), callback);
    }

    private static void load(Activity activity, String adUnitId, Boolean enable, final int slot) {
        if (!enable || TextUtils.isEmpty(adUnitId) || interstitialAds[slot] != null) {
            return;
        }
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitialAds[slot] = interstitialAd;
            }
        });
    }

    private static void show(Activity activity, int slot, Boolean enable, Boolean enableBackup) {
        InterstitialAd ad = interstitialAds[slot];
        interstitialAds[slot] = null;
        final GoogleAdListener listener = activity instanceof GoogleAdListener ? (GoogleAdListener) activity : null;
        if (!enable) {
            close(listener);
            return;
        }
        if (ad != null) {
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    close(listener);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    close(listener);
                }
            });
            ad.show(activity);
            return;
        }
        if (enableBackup && showBannerDialog(activity, Utilss.INTERSTITIAL_AD_BANNER_NAME,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.OnInterstitialAdClick();
                        }
                    }
                },
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        close(listener);
                    }
                })) {
            return;
        }
        close(listener);
    }

    private static void close(GoogleAdListener listener) {
        if (listener != null) {
            listener.OnAdClose();
        }
    }

    /**
     * Shows the cached banner image full screen: a tap on the image calls onClick, the close
     * button or back dismisses it, which calls onDismiss once. Returns false, showing nothing,
     * when the file does not decode or the activity is already finishing.
     */
    static boolean showBannerDialog(Activity activity, String fileName, View.OnClickListener onClick,
                                    DialogInterface.OnDismissListener onDismiss) {
        Bitmap banner = BitmapFactory.decodeFile(new File(activity.getCacheDir(), fileName).getAbsolutePath());
        if (banner == null || activity.isFinishing()) {
            return false;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.ad_banner_dialog);
        ImageView image = dialog.findViewById(R.id.ad_banner_image);
        image.setImageBitmap(banner);
        image.setOnClickListener(onClick);
        dialog.findViewById(R.id.ad_banner_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(onDismiss);
        dialog.show();
        return true;
    }

    /**
     * Replaces the container's content with the banner image at url; a tap calls OnNativeAdClick.
     * Nothing is shown while no banner url is stored.
     */
    private static void showCustomNativeBanner(final Activity activity, String url, ViewGroup container) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageView banner = new ImageView(activity);
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        banner.setAdjustViewBounds(true);
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity instanceof GoogleAdListener) {
                    ((GoogleAdListener) activity).OnNativeAdClick();
                }
            }
        });
        container.removeAllViews();
        container.addView(banner);
        Glide.with(activity).load(url).into(banner);
    }
}
