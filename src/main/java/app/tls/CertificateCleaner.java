package app.tls;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.X509TrustManager;

import platform.TlsPlatform;

/**
 * Cleans a certificate list for a trust manager. Factory obtains the concrete cleaner from the
 * current TlsPlatform.
 */
public abstract class CertificateCleaner {

    public static final CleanerFactory Factory = new CleanerFactory();

    public abstract List<Certificate> cleanCertificates(List<? extends Certificate> certList, String trustManager);

    public static final class CleanerFactory {

        private CleanerFactory() {

        }

        public final CertificateCleaner create(X509TrustManager trustManager) {
            return TlsPlatform.Companion.get().buildCertificateCleaner(trustManager);
        }
    }


}
