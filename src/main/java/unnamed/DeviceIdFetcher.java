/*
 * Fetches a device id string from one of two vendor identity services over a bound Binder
 * connection and reports it to an OaidCallback. Mode 0 binds the first service and waits a fixed
 * three seconds. If serviceHolder then holds an OpenIdBinder, it sends the app's package name, its
 * signing-certificate SHA1 and a request type in a raw Parcel transaction. Any other mode binds
 * the second service and blocks on a one-slot queue for the IBinder before making a single
 * transaction. The connection is built with a reference to this fetcher, and serviceHolder is read
 * only after binding.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;

public final class DeviceIdFetcher {
    public final int mode;
    /**
     * Passed to bindService. The constructor builds it with a different type argument for mode 1
     * than for every other mode.
     */
    public final ServiceConnection connection;
    public final Context context;
    /**
     * For mode 1 this is a LinkedBlockingQueue of capacity 1. For other modes it starts null, and
     * mode 0 reads it as an OpenIdBinder after the wait.
     */
    public Object serviceHolder;

    public DeviceIdFetcher(Context context, int mode) {
        this.mode = mode;
        // Only mode 1 creates the queue. In fetchId, only mode 0 takes the first path; every other
        // mode, including 1, takes the queue-based default path.
        switch (mode) {
            case 1:
                this.serviceHolder = new LinkedBlockingQueue<>(1);
                this.connection = new DeviceServiceConnection(this, 5);
                this.context = context;
                return;
            default:
                this.connection = new DeviceServiceConnection(this, 4);
                this.context = context;
                return;
        }
    }

    public final void fetchId(OaidCallback oaidCallback) {
        switch (this.mode) {
            case 0:
                // On the main thread mode 0 does nothing and calls no callback, because the code
                // below sleeps and makes a blocking transaction.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                    intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                    DeviceServiceConnection deviceServiceConnection = (DeviceServiceConnection) this.connection;
                    Context context = this.context;
                    String id;
                    // If binding fails, id becomes empty and the callback gets onError("Empty").
                    if (context.bindService(intent, deviceServiceConnection, 1)) {
                        // Gives the service time to connect before the binder is used.
                        try {
                            SystemClock.sleep(3000L);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        // Null here means nothing was stored in serviceHolder during the wait. In
                        // that case id is set empty and onError follows.
                        if ((OpenIdBinder) this.serviceHolder != null) {
                            String pkgName = context.getPackageName();
                            id = null;
                            Signature[] signatures;
                            try {
                                // If the lookup fails, signatures stays null and a null sha1 is
                                // sent in the request. Only the first signature is hashed.
                                signatures = context.getPackageManager().getPackageInfo(pkgName, 64).signatures;
                            } catch (Exception e) {
                                e.printStackTrace();
                                signatures = null;
                            }
                            String sha1;
                            if (signatures != null && signatures.length > 0) {
                                byte[] signatureBytes = signatures[0].toByteArray();
                                try {
                                    MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                                    if (messageDigest != null) {
                                        byte[] hash = messageDigest.digest(signatureBytes);
                                        StringBuilder builder = new StringBuilder();
                                        for (byte value : hash) {
                                            // The OR with 0x100 forces three hex digits, and
                                            // substring(1, 3) keeps the last two, which gives
                                            // zero-padded lowercase hex. For example, byte 0x0A
                                            // becomes 0x10A, then "10a", then "0a"; byte -1
                                            // becomes 0x1FF, then "1ff", then "ff".
                                            builder.append(Integer.toHexString(value & 0xff | 0x100).substring(1, 3));
                                        }
                                        sha1 = builder.toString();
                                    } else {
                                        sha1 = null;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    sha1 = null;
                                }
                            } else {
                                sha1 = null;
                            }
                            OpenIdProxy openIdProxy = (OpenIdProxy) (OpenIdBinder) this.serviceHolder;
                            Parcel data = Parcel.obtain();
                            Parcel reply = Parcel.obtain();
                            try {
                                // The write order is interface token, package name, sha1, then the
                                // request type string. The reply is read as an exception header
                                // followed by the id string.
                                data.writeInterfaceToken("com.heytap.openid.IOpenID");
                                data.writeString(pkgName);
                                data.writeString(sha1);
                                data.writeString("OUID");
                                // Flags 0 makes a synchronous call. A remote failure is printed
                                // and leaves id null, and the finally block recycles both parcels
                                // either way.
                                openIdProxy.remote.transact(1, data, reply, 0);
                                reply.readException();
                                id = reply.readString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                data.recycle();
                                reply.recycle();
                            }
                            // onResult runs whenever a binder was present, even with a null id. An
                            // empty or null id then also triggers onError("Empty") below.
                            oaidCallback.onResult(false, id);
                        } else {
                            id = "";
                        }
                    } else {
                        id = "";
                    }
                    if (TextUtils.isEmpty(id)) {
                        oaidCallback.onError("Empty");
                    }
                }
                return;
            default: {
                Context context = this.context;
                try {
                    // Probes for the service package. A missing package is only printed, and
                    // binding is still tried.
                    context.getPackageManager().getPackageInfo("com.samsung.android.deviceidservice", 0);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                Intent intent = new Intent();
                intent.setClassName("com.samsung.android.deviceidservice",
                        "com.samsung.android.deviceidservice.DeviceIdService");
                String message;
                // A failed bind reports "Service unbind." through onError.
                if (context.bindService(intent, (DeviceServiceConnection) this.connection, 1)) {
                    try {
                        // take() blocks the calling thread with no timeout until a value is put in
                        // the queue. Any Throwable here, such as an interrupt, goes to the outer
                        // catch, and its message is passed to onError.
                        IBinder binder = (IBinder) ((LinkedBlockingQueue) this.serviceHolder).take();
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        String id;
                        try {
                            data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                            // Transaction errors are caught here, so the parcels are still
                            // recycled and onResult receives a null id.
                            binder.transact(1, data, reply, 0);
                            reply.readException();
                            id = reply.readString();
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                            id = null;
                        }
                        reply.recycle();
                        data.recycle();
                        oaidCallback.onResult(false, id);
                        return;
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        message = throwable.getMessage();
                    }
                } else {
                    message = "Service unbind.";
                }
                oaidCallback.onError(message);
                return;
            }
        }
    }
}
