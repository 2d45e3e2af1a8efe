/*
 * Answers passkey calls that the page posts as JSON, replying on the same port with a JSON
 * envelope that carries the call's id. "assetLinks" is answered at once from the app's package
 * name and signing certificate hash. "create" and "get" go through CredentialService, which later
 * calls back with either a credential or a failure. Unknown types, devices without passkeys and
 * unparseable messages each get an error envelope. Every reply passes through answer, which adds
 * the id.
 */
package app.ads;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page's web message listener; kind 7 answers the page's passkey calls on {@code __appmintPasskey}. A call is
 * {@code {"id", "type", "request"}}: "create" and "get" run the passkey ceremony with the request (the WebAuthn
 * options), "assetLinks" gives the statement the site's assetlinks.json must hold. Each answer carries the id back.
 */
public final class PasskeyMessageListener {
    public final PasskeyBridge bridge;
    public final int kind;

    public PasskeyMessageListener(PasskeyBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    public void onPostMessage(String message, WebMessageBridge.Port reply) {
        // Stays null if the message fails to parse, so the SyntaxError reply then carries no id.
        Object id = null;
        try {
            JSONObject call = new JSONObject(message);
            id = call.opt("id");
            String type = call.optString("type");
            boolean create = "create".equals(type);
            if ("assetLinks".equals(type)) {
                answer(reply, id, assetLinks());
            } else if (!create && !"get".equals(type)) {
                answer(reply, id, PasskeyBridge.errorJson("bad_request", "NotSupportedError", "unknown passkey call: " + type));
            } else if (!bridge.isAvailable()) {
                answer(reply, id, PasskeyBridge.errorJson("unavailable", "NotSupportedError",
                        "passkeys are not available on this device"));
            } else {
                // A final copy is needed so the anonymous callback can capture the id and echo it
                // when the answer arrives later.
                final Object callId = id;
                // The request is passed on as its JSON text; create is true for "create" and false
                // for "get".
                CredentialService.request(bridge.bridgeHost, create, String.valueOf(call.opt("request")),
                        new CredentialService.Answer() {
                            @Override
                            public void credential(String responseJson) {
                                try {
                                    answer(reply, callId, new JSONObject().put("ok", true)
                                            .put("credential", new JSONObject(responseJson)));
                                } catch (JSONException e) {
                                    // The credential text was not a JSON object, so the page gets
                                    // an UnknownError in place of the credential.
                                    answer(reply, callId, PasskeyBridge.errorJson("bad_response", "UnknownError", e.getMessage()));
                                }
                            }

                            @Override
                            public void failed(String type, String message) {
                                answer(reply, callId, PasskeyBridge.buildErrorResponse(bridge, type, message));
                            }
                        });
            }
        } catch (JSONException e) {
            answer(reply, id, PasskeyBridge.errorJson("bad_request", "SyntaxError", e.getMessage()));
        }
    }

    /** This app as the site's assetlinks.json must list it for passkeys: package name and certificate fingerprint. */
    private JSONObject assetLinks() throws JSONException {
        // With no hash there is nothing to fingerprint, so an error envelope is returned in place
        // of the statement.
        byte[] hash = bridge.getSigningCertificateHash();
        if (hash == null) {
            return PasskeyBridge.errorJson("no_certificate", "NotReadableError", "the signing certificate could not be read");
        }
        StringBuilder fingerprint = new StringBuilder();
        // Each byte becomes two upper-case hex digits joined by colons; for example bytes 0x0A and
        // 0xFF give "0A:FF".
        for (byte b : hash) {
            fingerprint.append(fingerprint.length() > 0 ? ":" : "").append(String.format(Locale.ROOT, "%02X", b));
        }
        JSONObject target = new JSONObject().put("namespace", "android_app")
                .put("package_name", bridge.context.getPackageName())
                .put("sha256_cert_fingerprints", new JSONArray().put(fingerprint));
        JSONObject statement = new JSONObject()
                .put("relation", new JSONArray().put("delegate_permission/common.get_login_creds"))
                .put("target", target);
        return new JSONObject().put("ok", true).put("assetLinks", new JSONArray().put(statement));
    }

    private static void answer(WebMessageBridge.Port reply, Object id, JSONObject envelope) {
        try {
            // With org.json, putting a null id removes the key, so a reply to a message without an
            // id has no id field.
            reply.reply(envelope.put("id", id).toString());
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked because the callbacks that call this
            // cannot throw it.
            throw new IllegalArgumentException(e);
        }
    }
}
