package com.jalrolix.mchat.main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest extends JobTestBase {
    @Test
    public void startShowsSplashThenLoginTab() throws Exception {
        HomeScreen home = waitTab(HomeScreen.class);
        assertEquals("Imuzik", home.getTitle());
    }
}
