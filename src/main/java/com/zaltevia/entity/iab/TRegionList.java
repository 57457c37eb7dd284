package com.zaltevia.entity.iab;

import d.c.c.a.c_2;

import java.util.List;

/**
 * Each of the three lists starts null until assigned.
 */
public class TRegionList {
	public List<TRegion> locked;
	public List<TRegion> open;
	@c_2("default")
	public List<TRegion> defaultList;
}
