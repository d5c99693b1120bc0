/*
 * Shared fixture for the organization tests. Before each test it empties the organization tables
 * and the dictionary-1800 rows. It then inserts one platform node, three hospitals, doctors,
 * departments, service rows and dictionary entries, and resets STAND_IN so nothing from an earlier
 * test remains. Subclasses add their own rows in their own @BeforeEach, which JUnit runs after
 * this superclass method.
 */
package com.garretro.doctor.organ;

import com.garretro.doctor.ServiceTestBase;

import org.junit.jupiter.api.BeforeEach;

/**
 * Rows the organization jobs read: platform organ9a with node 9001 and hospitals 9101 (online, services zxmz and
 * 51140, two doctors of which one famous, one department), 9102 (online, zxmz closed) and 9103 (offline);
 * the system services of dictionary 1800 (51100 with two sub-services).
 */
abstract class OrganTestBase extends ServiceTestBase {

    @BeforeEach
    void organRows() {
        // Every table inserted into below must be in this list, or the next run hits rows with the
        // same ids.
        for (String table : new String[]{"organization", "uc_hospital_info", "organ_working_service", "organization_config",
                "doctor_info", "doc_famous_doctor", "doc_department", "standard_department", "doc_doctor_workplaces",
                "doc_doctor_working_service"}) {
            jdbc.update("DELETE FROM " + table);
        }
        // Only dic_type 1800 is removed, so other dictionary types are left in place.
        jdbc.update("DELETE FROM dictionary WHERE dic_type = 1800");
        // Node 9001 has type 2 and no city or coordinates; 9103 has status 2, which the platform
        // counts treat as offline.
        jdbc.update("INSERT INTO organization (id, organ_name, organ_code, app_code, organ_type, status, city, longitude,"
                + " latitude, organ_on_off) VALUES (9001, '节点甲', 'organ9a', 'organ9a', 2, 1, NULL, NULL, NULL, '0'),"
                + " (9101, '甲医院', 'H9101', 'organ9a', 1, 1, '330100', '120.30', '30.30', '0'),"
                + " (9102, '乙医院', 'H9102', 'organ9a', 1, 1, '330100', '120.16', '30.28', '0'),"
                + " (9103, '丙医院', 'H9103', 'organ9a', 1, 2, '330100', NULL, NULL, '0')");
        jdbc.update("INSERT INTO doctor_info (id, name, gender, organ_id, doctor_code, profession, status) VALUES"
                + " (9101, '医生一', 1, 9101, 'HIS9101', '主任医师', 1), (9102, '医生二', 2, 9101, 'HIS9102', '主治医师', 1),"
                + " (9103, '医生三', 1, 9102, 'HIS9103', NULL, 1)");
        // Doctor 9102 is the famous doctor, at hospital 9101.
        jdbc.update("INSERT INTO doc_famous_doctor (id, app_code, hospital_id, doctor_id, status) VALUES (9101, 'organ9a', 9101, 9102, 1)");
        // Second-level department 9102 links to first-level 9101 through rel_dept_id, and
        // department XN refers to both.
        jdbc.update("INSERT INTO standard_department (x_id, display_name, type, rel_dept_id, status) VALUES"
                + " (9101, '内科', 1, 0, 1), (9102, '心血管内科', 2, 9101, 1)");
        jdbc.update("INSERT INTO doc_department (x_id, organ_id, dept_name, dept_code, std_first_dept_id, std_second_dept_id,"
                + " status) VALUES (9101, 9101, '心内科', 'XN', 9101, 9102, 1)");
        // Row 9103 is zxmz for hospital 9102 at status 0, which keeps 9102 out of the zxmz
        // filters.
        jdbc.update("INSERT INTO organ_working_service (x_id, organ_id, serv_code, serv_name, parent_code, config, status) VALUES"
                + " (9101, 9101, 'zxmz', '在线咨询', '0', '{}', 1), (9102, 9101, '51140', '智慧就医', '0', '{}', 1),"
                + " (9103, 9102, 'zxmz', '在线咨询', '0', '{}', 0)");
        // Only doctor 9101 has a workplace and a zxmz service row, so it is the one doctor the
        // node receives for 9101.
        jdbc.update("INSERT INTO doc_doctor_workplaces (x_id, doctor_id, organ_id, status) VALUES (9101, 9101, 9101, 1)");
        jdbc.update("INSERT INTO doc_doctor_working_service (x_id, doctor_work_id, working_service, service_code, status)"
                + " VALUES (9101, 9101, 9101, 'zxmz', 1)");
        // 52110 and 52120 have parent 51100, which gives 51100 its two sub-services.
        jdbc.update("INSERT INTO dictionary (dic_type, dic_code, dic_name, parent_code) VALUES (1800, 'zxmz', '在线咨询', '0'),"
                + " (1800, '51100', '远程会诊', '0'), (1800, '52110', '远程图文会诊', '51100'),"
                + " (1800, '52120', '远程视频会诊', '51100'), (1800, '51140', '智慧就医', '0')");
        // Resets STAND_IN so that records and requests in each test show only that test's calls.
        STAND_IN.reset();
    }
}
