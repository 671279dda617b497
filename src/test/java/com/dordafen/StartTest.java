/*
 * Launches the app and checks the application set-up, the drawer, the toolbar and the device
 * registration sent to the test server.
 */
package com.dordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void theHomeScreenOpensWithItsDrawerAndRegistersTheDevice() throws Exception {
        MainActivity activity = launchApp();

        assertTrue(activity.getApplication() instanceof DordafenApplication);
        // The image loader must already be initialised once the first screen is up.
        assertTrue("the application set up the image loader", ImageLoader.getInstance().isInited());
        assertNotNull(activity.findViewById(R.id.drawer_layout));
        assertTrue(activity.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        ListView drawerList = activity.findViewById(R.id.drawer_list);
        // header + Now Showing, Next Change, Coming Soon + footer
        assertEquals(5, drawerList.getAdapter().getCount());
        assertTrue(activity.findViewById(R.id.toolbar) instanceof Toolbar);

        // Registration is sent in the background after launch, so the test waits until the server
        // has recorded a device.
        waitUntil("the device registration", () -> !server.registeredDevices().isEmpty());
        // The first registered device reports its system name as "Android".
        assertEquals("Android", server.registeredDevices().values().iterator().next().get("system_name"));
    }
}
