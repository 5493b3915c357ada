/*
 * Pairs a static screenshot-policy check with a callback type whose constructor keeps neither of
 * its arguments.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.models.AppConfig;

public final class ScreenshotPolicyListener implements n5.p_2.a_2 {
    public ScreenshotPolicyListener(u3.b_2.a_2 event, Exception error) {}

    /**
     * The setting is trimmed before an exact equals, so " 1 " matches "1" while "01" does not.
     */
    public static boolean matchesScreenshotPolicy(AppConfig appConfig, String enabledValue) {
        String preventSetting = appConfig.getPreventTakeScreenshotAndScreenRecord().trim();
        return preventSetting.equals(enabledValue);
    }

    @Override
    public void invoke(Object listener) {
        // Only checks the listener for null; the callback itself does nothing.
        ((u3.b_2) listener).getClass();
    }
}
