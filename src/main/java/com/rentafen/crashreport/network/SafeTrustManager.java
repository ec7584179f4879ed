/*
 * Decides whether a server's TLS certificate chain is accepted by combining a chain walk with
 * hash-based allow lists. checkServerTrusted checks each adjacent pair in the array, then hashes
 * the last certificate with SHA-1 and looks the hash up in a static cache of accepted and rejected
 * hashes. On a cache miss, checkCert tries the public keys of the allowed roots. Those roots are
 * copied from the platform's default trust store, keeping only certificates whose SHA-1 appears in
 * a fixed set built by the static initializer, the first time an instance fails to match.
 */
package com.rentafen.crashreport.network;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SafeTrustManager implements X509TrustManager {

    /**
     * Roots whose public keys may sign the last certificate of a chain. The list is shared by all
     * instances and stays empty until setSysX509Certificates appends to it.
     */
    private final static List<X509Certificate> allowRootCerts = new CopyOnWriteArrayList<>();
    /**
     * Upper-case hex SHA-1 digests of whole encoded certificates; they decide which platform roots
     * enter allowRootCerts.
     */
    private final static Set<String> sha1ForRootCerts = new HashSet<>();
    /**
     * Cache keyed by the hex SHA-1 of a checked certificate: true means accepted with no further
     * checks, false means rejected at once. It is seeded with three accepted entries.
     */
    private final static Map<String, Boolean> sha1ForSignByRootCerts = new ConcurrentHashMap<>();
    /**
     * Hex digit table for toHex: indexes 0 to 9 map to '0' to '9' and 10 to 15 map to 'A' to 'F',
     * so digests match the upper-case strings stored in the sets.
     */
    private final static char[] map = new char[16];
    private final static Object lock = new Object();
    static {
        for (int i=0; i<10; i++)
            map[i]=(char)(i + '0');
        for (int i=10; i<16; i++)
            map[i]=(char)(i + 'A' -10);
        initRootCertSha1();
    }
    /**
     * Marks that this instance has already loaded the platform roots into the shared list.
     */
    private final AtomicBoolean loadSysCert = new AtomicBoolean(false);

    /**
     * Performs no checks, so no client chain is rejected.
     */
    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Every certificate in the chain must be valid and signed by the next one, which must be a CA
        for (int i = 0; i < chain.length - 1; i++) {
            chain[i].checkValidity();
            // Passes i as the smallest path length the issuer must allow. For example, at i = 1
            // the issuer at index 2 needs a basic-constraints value of at least 1.
            checkIssuer(chain[i + 1], i);
            try {
                chain[i].verify(chain[i + 1].getPublicKey());
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
        }
        // The last array element is the one hashed and matched against the roots. An empty chain
        // makes this index -1, which throws ArrayIndexOutOfBoundsException.
        X509Certificate serverCert = chain[chain.length - 1];
        serverCert.checkValidity();
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA1");
        } catch (NoSuchAlgorithmException e) {
            throw new CertificateException(e);
        }
        byte[] der = serverCert.getEncoded();
        md.update(der);
        byte[] digest = md.digest();
        String sha1 = toHex(digest);
        // A cached true skips all of the following work, and a cached false is rejected without
        // trying the roots again.
        if (!sha1ForSignByRootCerts.containsKey(sha1) || sha1ForSignByRootCerts.get(sha1) == false) {
            if (sha1ForSignByRootCerts.containsKey(sha1) && sha1ForSignByRootCerts.get(sha1) == false) {
                throw new CertificateException("cert error");
            }

            boolean isCheckPass = checkCert(serverCert, sha1);

            // If no loaded root verifies the certificate, this instance loads the platform roots
            // once, rechecking the flag under the static lock, and then tries again.
            if (!isCheckPass && !loadSysCert.get()) {
                synchronized (lock) {
                    if (!loadSysCert.get()) {
                        setSysX509Certificates(allowRootCerts);
                        loadSysCert.set(true);
                    }
                }
                isCheckPass = checkCert(serverCert, sha1);
            }

            if (!isCheckPass) {
                // Caches the failure as false, so later checks of the same certificate throw
                // without any verification.
                sha1ForSignByRootCerts.put(sha1, false);
                throw new CertificateException("cert error");
            }
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // The empty array means this manager offers no list of acceptable issuers.
        return new X509Certificate[0];
    }

    private static void checkIssuer(X509Certificate issuer, int intermediatesBelow) throws CertificateException {
        // getBasicConstraints returns -1 for a non-CA certificate, which is rejected. Otherwise
        // the allowed path length must cover the certificates below it; for example, a value of 0
        // passes only at i = 0.
        int pathLen = issuer.getBasicConstraints();
        if (pathLen < 0 || pathLen < intermediatesBelow) {
            throw new CertificateException("cert error");
        }
        // Bit 5 of key usage is keyCertSign. A certificate without the extension (null) passes,
        // but one that has the extension must set that bit.
        boolean[] keyUsage = issuer.getKeyUsage();
        if (keyUsage != null && (keyUsage.length < 6 || !keyUsage[5])) {
            throw new CertificateException("cert error");
        }
    }

    /**
     * 获取系统安全证书集合
     */
    private synchronized static void setSysX509Certificates(List<X509Certificate> certs) {

        try {
            // Initialising the factory with a null KeyStore yields the platform's default trust
            // managers. Each accepted issuer whose SHA-1 is in sha1ForRootCerts is appended to
            // certs. digest() resets md, so one instance serves every certificate.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
                for (X509Certificate cet : x509TrustManager.getAcceptedIssuers()) {
                    md.update(cet.getEncoded());
                    byte[] digest = md.digest();
                    String sha1 = toHex(digest);
                    if (sha1ForRootCerts.contains(sha1)) {
                        certs.add(cet);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including a failed cast to X509TrustManager, stops the scan and is
            // only printed, so certs may be left partly filled.
            e.printStackTrace();
        }
    }

    private boolean checkCert(X509Certificate serverCert, String sha1)
            throws CertificateNotYetValidException, CertificateExpiredException {

        boolean isCheckPass = false;

        // Tries each allowed root in order. The first root whose key verifies the signature and
        // which is itself within its validity period marks the hash as accepted and ends the loop.
        // Errors only move on to the next root, so an empty list or no match returns false.
        for (X509Certificate rootCert : allowRootCerts) {
            try {
                serverCert.verify(rootCert.getPublicKey());
                rootCert.checkValidity();
                sha1ForSignByRootCerts.put(sha1, true);
                isCheckPass = true;
                break;
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchProviderException e) {
                e.printStackTrace();
            } catch (SignatureException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return isCheckPass;
    }

    /**
     * Writes two upper-case hex digits per byte, high nibble first. For example, byte 0x3C (60)
     * gives map[3] = '3' and map[12] = 'C'.
     */
    private static String toHex(byte[] buffer) {
        char[] hexChars = new char[buffer.length*2];
        for(int i=0,stop=buffer.length; i<stop; i++) {
            int v = buffer[i] & 0xFF;
            hexChars[i * 2] = map[v / 16];
            hexChars[i * 2 + 1] = map[v % 16];
        }
        return new String(hexChars);
    }

    /**
     * 初始化根证书sha1
     */
    private static void initRootCertSha1() {

        // These strings must stay upper-case hex to match toHex output, or the platform roots they
        // select are never loaded.
        sha1ForRootCerts.add("B1BC968BD4F49D622AA89A81F2150152A41D829C");
        sha1ForRootCerts.add("02FAF3E291435468607857694DF5E45B68851868");
        sha1ForRootCerts.add("039EEDB80BE7A03C6953893B20D2D9323A4C2AFD");
        sha1ForRootCerts.add("0563B8630D62D75ABBC8AB1E4BDFB5A899B24D43");
        sha1ForRootCerts.add("07E032E020B72C3F192F0628A2593A19A70F069E");
        sha1ForRootCerts.add("132D0D45534B6997CDB2D5C339E25576609B5CC6");
        sha1ForRootCerts.add("20D80640DF9B25F512253A11EAF7598AEB14B547");
        sha1ForRootCerts.add("22D5D8DF8F0231D18DF79DB7CF8A2D64C93F6C3A");
        sha1ForRootCerts.add("2796BAE63F1801E277261BA0D77770028F20EEE4");
        sha1ForRootCerts.add("2AB628485E78FBF3AD9E7910DD6BDF99722C96E5");
        sha1ForRootCerts.add("323C118E1BF7B8B65254E2E2100DD6029037F096");
        sha1ForRootCerts.add("3679CA35668772304D30A5FB873B0FA77BB70D54");
        sha1ForRootCerts.add("379A197B418545350CA60369F33C2EAF474F2079");
        sha1ForRootCerts.add("4054DA6F1C3F4074ACED0FECCDDB79D153FB901D");
        sha1ForRootCerts.add("47BEABC922EAE80E78783462A79F45C254FDE68B");
        sha1ForRootCerts.add("4ABDEEEC950D359C89AEC752A12C5B29F6D6AA0C");
        sha1ForRootCerts.add("4D2378EC919539B5007F758F033B211EC54D8BCF");
        sha1ForRootCerts.add("4EB6D578499B1CCF5F581EAD56BE3D9B6744A5E5");
        sha1ForRootCerts.add("503006091D97D4F5AE39F7CBE7927D7D652D3431");
        sha1ForRootCerts.add("5FB7EE0633E259DBAD0C4C9AE6D38F1A61C7DC25");
        sha1ForRootCerts.add("6252DC40F71143A22FDE9EF7348E064251B18118");
        sha1ForRootCerts.add("6631BF9EF74F9EB6C9D5A60CBA6ABED1F7BDEF7B");
        sha1ForRootCerts.add("6969562E4080F424A1E7199F14BAF3EE58AB6ABB");
        sha1ForRootCerts.add("75E0ABB6138512271C04F85FDDDE38E4B7242EFE");
        sha1ForRootCerts.add("786A74AC76AB147F9C6A3050BA9EA87EFE9ACE3C");
        sha1ForRootCerts.add("7E04DE896A3E666D00E687D33FFAD93BE83D349E");
        sha1ForRootCerts.add("8D1784D537F3037DEC70FE578B519A99E610D7B0");
        sha1ForRootCerts.add("925A8F8D2C6D04E0665F596AFF22D863E8256F3F");
        sha1ForRootCerts.add("9F744E9F2B4DBAEC0F312C50B6563B8E2D93C311");
        sha1ForRootCerts.add("A14B48D943EE0A0E40904F3CE0A4C09193515D3F");
        sha1ForRootCerts.add("A8985D3A65E5E5C4B2D7D66D40C6DD2FB19C5436");
        sha1ForRootCerts.add("A9E9780814375888F20519B06D2B0D2B6016907D");
        sha1ForRootCerts.add("AFE5D244A8D1194230FF479FE2F897BBCD7A8CB4");
        sha1ForRootCerts.add("B31EB1B740E36C8402DADC37D44DF5D4674952F9");
        sha1ForRootCerts.add("B51C067CEE2B0C3DF855AB2D92F4FE39D4E70F0E");
        sha1ForRootCerts.add("CCAB0EA04C2301D6697BDD379FCD12EB24E3949D");
        sha1ForRootCerts.add("D3DD483E2BBF4C05E8AF10F5FA7626CFD3DC3092");
        sha1ForRootCerts.add("D4DE20D05E66FC53FE1A50882C78DB2852CAE474");
        sha1ForRootCerts.add("D69B561148F01C77C54578C10926DF5B856976AD");
        sha1ForRootCerts.add("DAC9024F54D8F6DF94935FB1732638CA6AD77C13");
        sha1ForRootCerts.add("DDFB16CD4931C973A2037D3FC83A4D7D775D05E4");
        sha1ForRootCerts.add("DF3C24F9BFD666761B268073FE06D1CC8D4F82A4");
        sha1ForRootCerts.add("E621F3354379059A4B68309D8A2F74221587EC79");
        sha1ForRootCerts.add("F517A24F9A48C6C9F8A200269FDC0F482CAB3089");

        sha1ForRootCerts.add("9E461830E7645E6BB0652E9FD90193E9A9CEC4DE");

        // A last certificate with one of these digests passes the cache test with no root
        // verification.
        sha1ForSignByRootCerts.put("0BBFAB97059595E8D1EC48E89EB8657C0E5AAE71", true);
        sha1ForSignByRootCerts.put("902EF2DEEB3C5B13EA4C3D5193629309E231AE55", true);
        sha1ForSignByRootCerts.put("9E461830E7645E6BB0652E9FD90193E9A9CEC4DE", true);
    }

}
