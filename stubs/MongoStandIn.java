/*
 * A stand-in for a MongoDB server, for tests and tries only: the in-memory server of
 * mongo-java-server, plus the SCRAM-SHA-1 login (saslStart, saslContinue) that the driver performs
 * for Model.Connection. Only the user and password it was started with log in.
 * Start: java MongoStandIn user password [port]  (port 27017 when none is given)
 */
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import de.bwaldvogel.mongo.bson.BinData;
import de.bwaldvogel.mongo.bson.Document;

import io.netty.channel.Channel;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class MongoStandIn extends MemoryBackend {
	private static final int ITERATIONS = 4096;
	private final String user;
	private final String pass;
	private final SecureRandom random = new SecureRandom();
	// conversationId -> {client-first-message-bare, server-first-message, combined nonce, salt, user name}
	private final Map<Integer, String[]> conversations = new HashMap<>();
	private int nextConversation = 1;

	public MongoStandIn(String user, String pass) {
		this.user = user;
		this.pass = pass;
	}

	public static void main(String[] args) {
		MongoServer server = new MongoServer(new MongoStandIn(args[0], args[1]));
		server.bind("localhost", args.length > 2 ? Integer.parseInt(args[2]) : 27017);
		System.out.println("MongoDB stand-in listening on " + server.getLocalAddress());
	}

	@Override
	public synchronized Document handleCommand(Channel channel, String databaseName, String command, Document query) {
		if (command.equals("saslStart")) {
			String clientFirst = payload(query);
			String bare = clientFirst.substring(clientFirst.indexOf("n="));
			String nonce = field(bare, "r") + Base64.getEncoder().encodeToString(bytes(18));
			String salt = Base64.getEncoder().encodeToString(bytes(16));
			String serverFirst = "r=" + nonce + ",s=" + salt + ",i=" + ITERATIONS;
			int id = nextConversation++;
			conversations.put(id, new String[] { bare, serverFirst, nonce, salt, field(bare, "n") });
			return reply(id, false, serverFirst);
		}
		if (command.equals("saslContinue")) {
			int id = ((Number) query.get("conversationId")).intValue();
			String clientFinal = payload(query);
			// An unknown conversationId gives null here and the next lines throw, whereas MongoDB
			// answers with an error document.
			String[] conv = conversations.remove(id);
			String withoutProof = clientFinal.substring(0, clientFinal.indexOf(",p="));
			String authMessage = conv[0] + "," + conv[1] + "," + withoutProof;
			byte[] salted = saltedPassword(Base64.getDecoder().decode(conv[3]));
			byte[] clientKey = hmac(salted, "Client Key");
			byte[] signature = hmac(sha1(clientKey), authMessage);
			byte[] expected = new byte[clientKey.length];
			for (int i = 0; i < expected.length; i++) {
				expected[i] = (byte) (clientKey[i] ^ signature[i]);
			}
			byte[] proof = Base64.getDecoder().decode(field(clientFinal, "p"));
			if (!conv[4].equals(user) || !field(clientFinal, "r").equals(conv[2]) || !MessageDigest.isEqual(expected, proof)) {
				return new Document("ok", 0.0).append("errmsg", "Authentication failed.").append("code", 18);
			}
			String serverSignature = Base64.getEncoder().encodeToString(hmac(hmac(salted, "Server Key"), authMessage));
			return reply(id, true, "v=" + serverSignature);
		}
		return super.handleCommand(channel, databaseName, command, query);
	}

	private static Document reply(int id, boolean done, String payload) {
		return new Document("conversationId", id).append("done", done)
				.append("payload", new BinData(payload.getBytes(StandardCharsets.UTF_8))).append("ok", 1.0);
	}

	private static String payload(Document query) {
		return new String(((BinData) query.get("payload")).getData(), StandardCharsets.UTF_8);
	}

	private static String field(String message, String name) {
		for (String part : message.split(",")) {
			if (part.startsWith(name + "=")) {
				return part.substring(name.length() + 1);
			}
		}
		return "";
	}

	private byte[] bytes(int n) {
		byte[] b = new byte[n];
		random.nextBytes(b);
		return b;
	}

	// MongoDB's SCRAM-SHA-1 salts hex(md5(user:mongo:password)), not the password itself.
	private byte[] saltedPassword(byte[] salt) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest((user + ":mongo:" + pass).getBytes(StandardCharsets.UTF_8));
			PBEKeySpec spec = new PBEKeySpec(HexFormat.of().formatHex(md5).toCharArray(), salt, ITERATIONS, 160);
			return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] hmac(byte[] key, String text) {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(key, "HmacSHA1"));
			return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] sha1(byte[] data) {
		try {
			return MessageDigest.getInstance("SHA-1").digest(data);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
