/*
 * Turns an event batch into JSON and then into an authenticated binary payload. encrypt serializes
 * with the shared Gson. encryptPayload then picks a random 16-byte IV, AES-CBC encrypts the UTF-8
 * bytes and signs the ciphertext with HMAC-SHA256. It returns the IV, ciphertext and 32-byte tag
 * joined in that order.
 */
package analytics.service;

import app.analytics.model.EventBatch;

import com.google.gson.Gson;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EventEncryptor {

  private final Gson gson;
  private final AnalyticsLogger logger;

  public EventEncryptor(Gson gson, AnalyticsLogger logger) {
    this.gson = gson;
    this.logger = logger;
  }

  public byte[] encrypt(EventBatch events) throws Exception {
    return encryptPayload(gson.toJson(events));
  }

  // Output layout: IV | AES-CBC ciphertext | HMAC-SHA256 of the ciphertext
  private byte[] encryptPayload(String jsonString) throws Exception {
    Random random = new SecureRandom();
    byte[] payloadBytes = jsonString.getBytes("UTF-8");

    final String encryptionKey = "YOUR_AES_KEY_16B";
    final String signatureKey = "YOUR_HMAC_SIGNING_KEY";
    // SecretKeySpec uses these UTF-8 bytes as they are, so AES init fails unless they are 16, 24
    // or 32 bytes long.
    byte[] encryptionKeyBytes = encryptionKey.getBytes("UTF-8");
    byte[] signatureKeyBytes = signatureKey.getBytes("UTF-8");

    // 16 bytes matches the AES block size, which CBC requires for the IV.
    int length = 16;
    final byte[] iv = new byte[length];
    random.nextBytes(iv);

    byte[] encryptedMsg = aesEncrypt(encryptionKeyBytes, payloadBytes, iv);
    byte[] signatureBytes = hmacSign(signatureKeyBytes, encryptedMsg);

    // Example: 100 bytes of JSON pad to 112 bytes of ciphertext, giving 16 + 112 + 32 = 160 bytes
    // in all.
    byte[] ivBytesAndMessage = new byte[iv.length + encryptedMsg.length + signatureBytes.length];
    System.arraycopy(iv, 0, ivBytesAndMessage, 0, iv.length);
    System.arraycopy(encryptedMsg, 0, ivBytesAndMessage, iv.length, encryptedMsg.length);
    System.arraycopy(signatureBytes, 0, ivBytesAndMessage, iv.length + encryptedMsg.length,
        signatureBytes.length);

    return ivBytesAndMessage;
  }

  private byte[] aesEncrypt(byte[] keyBytes, byte[] messageBytes, byte[] ivBytes) throws Exception {
    SecretKeySpec skey = new SecretKeySpec(keyBytes, "AES");
    // PKCS5 padding always adds 1 to 16 bytes, so the ciphertext is a multiple of 16 and at least
    // 16 bytes, even for empty input.
    Cipher encryptionCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    encryptionCipher.init(Cipher.ENCRYPT_MODE, skey, new IvParameterSpec(ivBytes));
    return encryptionCipher.doFinal(messageBytes);
  }

  private byte[] hmacSign(byte[] keyBytes, byte[] messageBytes)
      throws NoSuchAlgorithmException, InvalidKeyException {
    String sha256Alg = "HmacSHA256";
    // HmacSHA256 yields a 32-byte tag whatever the message length.
    Mac mac = Mac.getInstance(sha256Alg);
    mac.init(new SecretKeySpec(keyBytes, sha256Alg));
    return mac.doFinal(messageBytes);
  }
}
