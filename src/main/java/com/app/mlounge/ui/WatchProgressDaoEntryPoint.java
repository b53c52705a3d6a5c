/*
 * Declares one accessor that hands out the WatchProgressDao.
 */
package com.app.mlounge.ui;

import com.app.mlounge.data.local.dao.WatchProgressDao;

public interface WatchProgressDaoEntryPoint {
  WatchProgressDao watchProgressDao();
}
