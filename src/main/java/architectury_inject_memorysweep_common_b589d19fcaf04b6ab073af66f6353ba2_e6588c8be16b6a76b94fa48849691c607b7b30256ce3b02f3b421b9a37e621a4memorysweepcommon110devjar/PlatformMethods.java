/*
 * Reports the platform target as the fixed string "fabric", with no runtime check.
 */
package architectury_inject_memorysweep_common_b589d19fcaf04b6ab073af66f6353ba2_e6588c8be16b6a76b94fa48849691c607b7b30256ce3b02f3b421b9a37e621a4memorysweepcommon110devjar;

public final class PlatformMethods {
  public static String getCurrentTarget() {
    return "fabric";
  }
}
