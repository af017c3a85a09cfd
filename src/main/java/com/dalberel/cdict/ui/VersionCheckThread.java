/*
 * Checks for a newer program version on a background thread. run shows the version form, starts a
 * VersionService on the URL from AppConfig.getCheckUrl, and polls it every two seconds until it
 * reports done. checkAndReport then resets the form's commands and writes either a failure message
 * or the result into versionForm.versionItem.
 */
package com.dalberel.cdict.ui;

import com.dalberel.VersionService;

public class VersionCheckThread extends Thread {
	VersionService checker;
	private void showCheckFailed() {
		MainApp.instance.versionForm.versionItem
				.setText("版本检测失败，" + checker.getErrorMessage());
	}
	private void checkAndReport() {
		MainApp.instance.versionForm.resetCommands();
		if (checker.isAvailable()) {
			showVersionResult();
		} else {
			showCheckFailed();
		}
	}
	private void showVersionResult() {
		// A result whose first character is '1' means the current version is the latest. Otherwise
		// the text from index 2 onward is shown as the version to update to.
		if (checker.getResult().charAt(0) == '1') {
			MainApp.instance.versionForm.versionItem
					.setText("版本检测完成，当前已经是最新版本！");
		} else {
			MainApp.instance.versionForm.versionItem
					.setText("当前不是最新版本，请更新到"
							+ checker.getResult().substring(2,
									checker.getResult().length()));
		}
	}
	public void run() {
		MainApp.instance.showScreen(MainApp.instance.versionForm);
		MainApp.instance.versionForm.versionItem.setText("正在连接服务器，请稍后……");
		checker = new VersionService();
		checker.setUrl(AppConfig.instance.getCheckUrl());
		checker.start();
		// Polls instead of blocking, and if sleep throws, the exception is ignored and polling
		// continues.
		while (!checker.isDone()) {
			try {
				sleep(2000);
			} catch (Exception e) {
			}
		}
		checkAndReport();
	}
}
