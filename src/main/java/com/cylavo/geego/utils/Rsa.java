/*
 * Implements Crypt's encode and decode with RSA: each call rebuilds its key from the Base64 field,
 * splits the input into chunks that fit one RSA operation and concatenates the results. Encoding
 * chunks plaintext by modulus bytes minus 11, the PKCS#1 padding overhead; decoding chunks
 * ciphertext by whole modulus bytes.
 */
package com.cylavo.geego.utils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * The protocol's body encoding: encode encrypts the UTF-8 text with the public key, decode decrypts
 * with the private key, block by block (PKCS#1 padding), the cipher blocks joined and Base64-encoded.
 * Keys are Base64 of their X.509 (public) and PKCS#8 (private) encodings.
 */
public class Rsa implements Crypt {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private final String publicKey;
    private final String privateKey;

    public Rsa(String publicKey, String privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    @Override
    public String encode(String source) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
        // For a 2048-bit key the modulus is 256 bytes, so at most 245 plaintext bytes go into each
        // block: 600 UTF-8 bytes become blocks of 245, 245 and 110, giving 768 cipher bytes.
        int blockSize = ((RSAKey) key).getModulus().bitLength() / 8;
        byte[] plain = source.getBytes(StandardCharsets.UTF_8);
        return Base64.getEncoder().encodeToString(crypt(Cipher.ENCRYPT_MODE, key, plain, blockSize - 11));
    }

    @Override
    public String decode(String crypt) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey)));
        // Every cipher block is exactly modulus-length, so splitting here at blockSize lines up
        // with the blocks that encode produced.
        int blockSize = ((RSAKey) key).getModulus().bitLength() / 8;
        // Whitespace around the text is dropped first because the basic Base64 decoder rejects
        // characters outside its alphabet.
        byte[] data = Base64.getDecoder().decode(crypt.trim());
        return new String(crypt(Cipher.DECRYPT_MODE, key, data, blockSize), StandardCharsets.UTF_8);
    }

    /**
     * One cipher serves all blocks: doFinal resets it to its initialized state, so each block is
     * an independent RSA operation. Empty input runs no block and yields an empty array.
     */
    private static byte[] crypt(int mode, java.security.Key key, byte[] input, int blockSize) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += blockSize) {
            out.write(cipher.doFinal(input, offset, Math.min(blockSize, input.length - offset)));
        }
        return out.toByteArray();
    }
}
