package com.garretro.doctor.utils;

/**
 * 数据同步工具
 **/
public class DataSyncUtil {

}
