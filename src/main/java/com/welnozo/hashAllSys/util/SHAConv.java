package com.welnozo.hashAllSys.util;

import java.security.MessageDigest;

public class SHAConv {
    /**
     * Shared by all instances, so convert uses it one call at a time. The first constructor call
     * creates it, and a failed lookup leaves it null.
     */
    private static MessageDigest m_md;

    public SHAConv() {
        try {
            if (m_md == null) {
                m_md = MessageDigest.getInstance("SHA");
            }
        } catch (Exception exp) {
            exp.printStackTrace();
            System.out.println("+++++ Unable to get instance for ConvSHA");
        }
    }

    public String convert(byte[] orig) {
        // Returns null when the digest could not be created.
        if (m_md == null) {
            return null;
        }

        // digest() also resets the digest, so each call hashes only orig.
        byte[] b;
        synchronized (m_md) {
            b = m_md.digest(orig);
        }
        return convertHex(b);
    }

    /**
     * Writes two lowercase hex digits per byte, e.g. {0x0A, 0xFF} gives "0aff".
     */
    public String convertHex(byte[] orig) {
        StringBuffer result = new StringBuffer();

        for (int i = 0; i < orig.length; i++) {
            String hx = Integer.toHexString(0xFF & orig[i]);

            if (hx.length() == 2) {
                result.append(hx);
            } else if (hx.length() == 1) {
                result.append(new StringBuffer("0").append(hx).toString());
            } else {
                throw new RuntimeException("convert to Hex error");
            }
        }

        return result.toString();
    }
}
