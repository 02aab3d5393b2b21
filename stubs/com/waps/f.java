// Stand-in for the Waps offer-wall SDK's points notifier interface (not served by any registry).
package com.waps;

public interface f {
	// 积分查询失败
	void a(String info);

	// 积分查询成功：货币名称与余额
	void a(String name, int balance);
}
