package com.veldabex.consumer.activity.login;

import com.veldabex.consumer.JobTestBase;
import com.veldabex.consumer.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StartJobsTest extends JobTestBase {

	@Test
	public void logInWithTheRightPasswordOpensTheMainScreen() {
		MainActivity main = logIn();
		assertTrue(texts(main).toString(), texts(main).contains("我的"));
	}
}
