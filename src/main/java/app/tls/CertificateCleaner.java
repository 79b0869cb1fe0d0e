package app.tls;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.tls.CertificateChainCleaner;

/**
 * Cleans a certificate list for a trust manager. Factory obtains the concrete cleaner from the
 * current Platform.
 */
public abstract class CertificateCleaner {

    public static final CleanerFactory Factory = new CleanerFactory();

    public abstract List<Certificate> cleanCertificates(List<? extends Certificate> certList, String trustManager);

    public static final class CleanerFactory {

        private CleanerFactory() {

        }

        public final CertificateChainCleaner create(X509TrustManager trustManager) {
            return Platform.Companion.get().buildCertificateChainCleaner(trustManager);
        }
    }


}
