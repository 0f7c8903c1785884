// Library-internal parts (a reflective Method call, OneSignal request and in-app WebView steps, TradPlus per-brand OAID lookup) of the merged class MultiTaskRunnable, moved aside: nothing in the app builds these kinds; kept out of the build.
package unnamed.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.AppOpenHolder;
import unnamed.LoadCallbackHolder;
import unnamed.OaidCallback;
import unnamed.OaidProviderB;
import unnamed.ParentPlacement;

/**
 * Runnable whose run does one job chosen by type. The fields target, payload and extra hold that
 * job's inputs and are cast per type, so mismatched inputs fail with ClassCastException when it
 * runs.
 */
public final class MultiTaskRunnableLibraryParts implements Runnable
{
    public final int type;
    public final Object payload;
    public final Object extra;
    public final Object target;

    public MultiTaskRunnableLibraryParts(int type, Object target, Object payload, Object extra)
    {
        this.type = type;
        this.payload = payload;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Builds the type 6 job: target holds the first string, payload the placement and extra the
     * notification string.
     */
    public MultiTaskRunnableLibraryParts(String packageName, ParentPlacement param, String notification)
    {
        this.type = 6;
        this.target = packageName;
        this.payload = param;
        this.extra = notification;
    }

    @Override
    public final void run()
    {
        switch (this.type)
        {
            // Type 5 invokes the Method in target on the receiver in extra, with payload as its
            // single argument. Access and invocation failures are printed and swallowed; other
            // throwables leave run.
            case 5:
                try
                {
                    ((Method) this.target).invoke(this.extra, this.payload);
                } catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                } catch (InvocationTargetException e)
                {
                    e.printStackTrace();
                }
                return;
            case 6:
                String notification = (String) this.extra;
                // Type 6 passes target, payload, the notification string and the value 60000 to
                // the push library's static call, with two null arguments between them.
                com.onesignal.c.e((String) this.target, null, null, (ParentPlacement) this.payload, 60000, notification);
                return;
            case 7:
                Activity activity = (Activity) this.extra;
                com.onesignal.l0 webView = (com.onesignal.l0) this.payload;
                // Type 7 prepares the WebView wrapper with the activity before loading. Target
                // must hold base64-encoded HTML, which loadData decodes using the given mime type.
                com.onesignal.l0.d(webView, activity);
                webView.b.loadData((String) this.target, "text/html; charset=utf-8", "base64");
                return;
            default:
                // The default job does a brand-based lookup. Only callback2, built around this
                // runnable, is handed to the providers, while the outer callback receives just the
                // errors raised in this method.
                OaidCallback callback = (OaidCallback) this.extra;
                final OaidCallback callback2 = new OaidCallback(this, 3);
                // Map the device brand to the OAID provider that serves it
                int brand;
                try {
                    String s = (String) this.target;
                    // The brand string in target selects a provider code; an unlisted brand gives
                    // -1 and later the generic error. A null target throws inside the switch, and
                    // the catch below reports that through callback.
                    switch (s)
                    {
                        case "LENOVO":
                            brand = 5;
                            break;
                        case "SAMSUNG":
                            brand = 4;
                            break;
                        case "ONEPLUS":
                            brand = 2;
                            break;
                        case "ASUS":
                            brand = 0;
                            break;
                        case "OPPO":
                            brand = 1;
                            break;
                        case "MEIZU":
                            brand = 7;
                            break;
                        case "MOTOLORA":
                            brand = 6;
                            break;
                        case "HUAWEI":
                            brand = 3;
                            break;
                        default:
                            brand = -1;
                            break;
                    }
                } catch (Throwable throwable)
                {
                    callback.onError(throwable.getMessage());
                    return;
                }
                Context context = (Context) this.payload;
                try {
                    // Codes that share a setup fall through to the same case: 1 and 2 use one
                    // provider setup, and 5 and 6 use one holder setup.
                    switch (brand) {
                            case 0:
                                new LoadCallbackHolder(context, 24).fetchOaid(callback2);
                            break;
                            case 2:
                            case 1:
                                new OaidProviderB(context,0).fetchOaid(callback2);
                                break;
                            case 3:
                                {
                                    // Code 3 sets the holder's context and callback fields before
                                    // calling request.
                                    AppOpenHolder AppOpenHolder = new AppOpenHolder();
                                    AppOpenHolder.context = context;
                                    AppOpenHolder.callback = callback2;
                                    AppOpenHolder.request();
                                    break;
                                }
                            case 4:
                                new OaidProviderB(context,1).fetchOaid(callback2);
                                break;
                            case 6:
                            case 5:
                                new LoadCallbackHolder(context,23).fetchOaid(callback2);
                                break;
                            case 7:
                                try {
                                    // Code 7 looks up the provider's package first; if that lookup
                                    // fails, the error is only printed and the content query below
                                    // still runs.
                                    context.getPackageManager().getPackageInfo("com.meizu.flyme.openidsdk", 0);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                                Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
                                ContentResolver cr = context.getContentResolver();
                                String msg = "Empty";
                                String oaid = null;
                                try {
                                    // The provider is queried with "oaid" as the selection
                                    // argument, and the "value" column of the first row is read.
                                    Cursor c2 = cr.query(uri, null, null, new String[]{"oaid"}, null);

                                    if (c2 != null && !c2.isClosed()) {
                                        c2.moveToFirst();
                                        int columnIndex = c2.getColumnIndex("value");
                                        // Only a found column (index zero or above) is read;
                                        // otherwise oaid stays null.
                                        if (columnIndex >= 0) {
                                            oaid = c2.getString(columnIndex);
                                        }
                                    }

                                    // onResult is called even when oaid stays null, and the empty
                                    // check below then reports an error as well. If the query
                                    // throws, msg becomes the exception's message and only onError
                                    // is reached.
                                    callback2.onResult(false, oaid);
                                    if (c2 != null) {
                                        c2.close();
                                    }

                                } catch (Throwable throwable2) {
                                    msg = throwable2.getMessage();
                                }

                                // A null or empty oaid reports msg, which stays "Empty" unless a
                                // query error replaced it.
                                if (TextUtils.isEmpty(oaid)) {
                                    callback2.onError(msg);
                                }
                                break;
                            default:
                                callback.onError("TradPlus get oaid failded");
                        }
                } catch (Throwable throwable3)
                {
                    // Any throwable from the provider setups is reported through the outer
                    // callback, not callback2.
                    callback.onError(throwable3.getMessage());
                }
        }
    }
}
