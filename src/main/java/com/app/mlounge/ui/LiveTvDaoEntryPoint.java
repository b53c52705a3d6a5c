/*
 * Declares one accessor that hands out the LiveTvDao.
 */
package com.app.mlounge.ui;

import com.app.mlounge.data.local.dao.LiveTvDao;

public interface LiveTvDaoEntryPoint {
  LiveTvDao liveTvDao();
}
