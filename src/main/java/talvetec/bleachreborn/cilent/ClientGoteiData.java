/*
 * Keeps one client-side GoteiData in a static field; while none has been set, get returns a new
 * empty GoteiData each call without storing it.
 */
package talvetec.bleachreborn.cilent;

import java.util.Objects;

import talvetec.bleachreborn.bleach.GoteiData;

public class ClientGoteiData {
    private static GoteiData gotei;

    public static void set(GoteiData gotei) {
        ClientGoteiData.gotei = gotei;
    }

    public static GoteiData get() {
        return Objects.requireNonNullElseGet(gotei, GoteiData::new);
    }
}
