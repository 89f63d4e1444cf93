package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import x3.a_2;
import x3.b_2;

/**
 * Client side of a binder interface. The descriptor token written below must match the remote
 * service exactly.
 */
public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends b_2 implements InstallReferrerService {
        public static final int defaultFlags = 0;

        public static final class Proxy2 extends a_2 implements InstallReferrerService {
            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                _data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                // The argument is always marked as present before being written.
                _data.writeInt(1);
                // bundle must be non-null, otherwise this throws NullPointerException.
                bundle.writeToParcel(_data, 0);
                Parcel _reply = Parcel.obtain();
                // Transaction code 1 selects getInstallReferrer, and readException rethrows a
                // remote failure here. On a runtime or remote exception the reply is recycled
                // before rethrowing; the request is always recycled.
                try {
                    this.b.transact(1, _data, _reply, 0);
                    _reply.readException();
                } catch (RuntimeException | RemoteException e) {
                    _reply.recycle();
                    throw e;
                } finally {
                    _data.recycle();
                }

                // A leading 0 means no bundle was returned, which gives null.
                Bundle _result = _reply.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(_reply);
                _reply.recycle();
                return _result;
            }

            public Proxy2(IBinder remote) {
                super(remote);
            }
        }
    }
}
