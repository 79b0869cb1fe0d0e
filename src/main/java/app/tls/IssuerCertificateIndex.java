/*
 * Indexes CA certificates so that the issuer of a given certificate can be found. The constructor
 * groups the CAs by subject name. findByIssuerAndSignature looks up the certificate's issuer name
 * and returns the first CA in that group whose public key verifies its signature, or null.
 * Equality and hash code follow the grouped map.
 */
package app.tls;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import okhttp3.internal.tls.TrustRootIndex;

public final class IssuerCertificateIndex implements TrustRootIndex {

    /**
     * Keys are subject names; each set keeps insertion order, so lookups try CAs in the order
     * given, and a repeated certificate is stored once.
     */
    private final Map<X500Principal, Set<X509Certificate>> certificatesByIssuer;

    public IssuerCertificateIndex(X509Certificate... caCerts) {
        // Groups the CA certificates by their subject
        Map<X500Principal, Set<X509Certificate>> map = new LinkedHashMap<>();
        for (X509Certificate caCert : caCerts) {
            X500Principal principal = caCert.getSubjectX500Principal();
            Object it = map.get(principal);
            if (it == null) {
                it = new LinkedHashSet<X509Certificate>();
                map.put(principal, (Set<X509Certificate>) it);
            }

            ((Set) it).add(caCert);
        }
        certificatesByIssuer = map;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        X500Principal issuerKey = cert.getIssuerX500Principal();
        Iterable iterable = certificatesByIssuer.get(issuerKey);

        if (iterable != null) {
            // The issuer is the first candidate whose public key verifies the certificate
            for (Object element : iterable) {
                X509Certificate certificate = (X509Certificate) element;
                boolean verify = false;
                try {
                    cert.verify(certificate.getPublicKey());
                    verify = true;
                } catch (Exception ignored) {

                }
                if (verify) {
                    return (X509Certificate) element;
                }
            }
        }

        // Null means that no CA with a matching subject name verified the certificate.
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other == this ||
                (other instanceof IssuerCertificateIndex &&
                        ((IssuerCertificateIndex) other).certificatesByIssuer.equals(certificatesByIssuer));
    }

    @Override
    public int hashCode() {
        return certificatesByIssuer.hashCode();
    }

}
