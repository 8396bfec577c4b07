/*
 * Holds one page of results with its counts, and getCont substitutes Lists.newArrayList() when
 * cont is null, without storing it back.
 */
package com.zalderio.snowbeer.app.entity;

import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class PageEntity<T> {
	public int			total;
	public int			totalPage;
	public int			pageSize;

	public List<T>	cont;

	public List<T> getCont() {
		List<T> cnt = this.cont;

		if (cnt == null)
			cnt = Lists.newArrayList();

		return cnt;
	}
}
