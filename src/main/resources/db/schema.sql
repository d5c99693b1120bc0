-- Dictionary tables (DictionaryEntity -> dictionary, DictionaryTypeEntity -> dictionary_type).
-- dictionary.dic_type holds dictionary_type.id; mapper methods taking a "typeCode" join on dictionary_type.type_code.

CREATE TABLE IF NOT EXISTS dictionary_type (
    id          BIGINT       NOT NULL AUTO_INCREMENT COMMENT '类型id (dictionary.dic_type)',
    type_code   VARCHAR(64)  NOT NULL COMMENT '类型编码',
    type_name   VARCHAR(128) NULL COMMENT '类型名称',
    create_time DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    update_time DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    UNIQUE KEY uk_dictionary_type_code (type_code)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '字典类型表';

CREATE TABLE IF NOT EXISTS dictionary (
    id          BIGINT       NOT NULL AUTO_INCREMENT COMMENT '字典id',
    dic_type    BIGINT       NOT NULL COMMENT '字典类型 (dictionary_type.id)',
    dic_code    VARCHAR(64)  NOT NULL COMMENT '字典编码',
    dic_name    VARCHAR(255) NULL COMMENT '字典名称',
    parent_code VARCHAR(64)  NULL COMMENT '上级字典编码',
    icon_url    VARCHAR(512) NULL COMMENT '图标',
    remark      VARCHAR(512) NULL COMMENT '备注 (职称英文名等)',
    create_time DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    update_time DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    KEY idx_dictionary_type_code (dic_type, dic_code),
    KEY idx_dictionary_parent_code (parent_code),
    KEY idx_dictionary_dic_code (dic_code)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '字典表';

-- The dictionary types the code names (idempotent: ids are fixed, INSERT IGNORE keeps existing rows).
-- Numeric type codes get id = code, so dic_type equals the type code for them.
INSERT IGNORE INTO dictionary_type (id, type_code, type_name) VALUES
    (4,     'province', '省'),
    (5,     'city',     '市'),
    (6,     'district', '区县'),
    (24,    'gb_province', '国标-省 (三级联动一级)'),
    (25,    'gb_city',     '国标-市 (三级联动二级)'),
    (26,    'gb_district', '国标-区县 (三级联动三级)'),
    (100,   '100',   '医生职称 (parent_code = 职业编码)'),
    (1800,  '1800',  '系统服务 (parent_code = 一级服务编码)'),
    (5000,  '5000',  '医生职业类型'),
    (12600, '12600', '默认科室分类');

-- =====================================================================================================
-- All other tables of the service. Naming: a table is named after its entity (snake_case, without
-- "Entity"); MyBatis-Generator tables (Doc*Entity with xId...) carry x_id / x_create_time / x_update_time /
-- x_version / x_remark. Columns map to the camelCase Java property (map-underscore-to-camel-case).
-- Reference for mapper authors: /work/schema-notes.md
-- =====================================================================================================

-- ---------------------------------------------------------------- organization / department
-- The doctor team tree (getDoctorTeamTree) links hospitals, standard first-level departments and teams by id in one
-- list: organization ids start at 100000 and doctor_team_info ids at 10000000, so the three never meet.

CREATE TABLE IF NOT EXISTS organization (
    id                  BIGINT        NOT NULL AUTO_INCREMENT COMMENT '机构id',
    organ_name          VARCHAR(128)  NULL COMMENT '机构名称',
    organ_code          VARCHAR(64)   NULL COMMENT '机构编码',
    app_code            VARCHAR(64)   NULL COMMENT '所属平台appCode',
    organ_type          INT           NULL DEFAULT 1 COMMENT '机构类型 (节点类型): 1 医院, 2 节点',
    parent_organ_code   VARCHAR(64)   NULL COMMENT '上级机构编码',
    rel_organ_id        BIGINT        NULL COMMENT '关联机构id (云端机构)',
    status              INT           NULL DEFAULT 1 COMMENT '状态 0=停用 1=启用 2=删除',
    organ_on_off        VARCHAR(8)    NULL DEFAULT '0' COMMENT '机构首页开关 0=关 1=开',
    eval_display        INT           NULL DEFAULT 1 COMMENT '评价是否展示 0=否 1=是',
    level               VARCHAR(32)   NULL COMMENT '医院等级编码',
    level_name          VARCHAR(64)   NULL COMMENT '医院等级名称',
    organ_category      VARCHAR(32)   NULL COMMENT '机构类别编码',
    category_name       VARCHAR(64)   NULL COMMENT '机构类别名称',
    organ_label         VARCHAR(255)  NULL COMMENT '机构标签',
    province            VARCHAR(32)   NULL COMMENT '省编码',
    city                VARCHAR(32)   NULL COMMENT '市编码',
    district            VARCHAR(32)   NULL COMMENT '区县编码',
    address             VARCHAR(255)  NULL COMMENT '详细地址',
    organ_address       VARCHAR(255)  NULL COMMENT '机构地址 (省市区+地址)',
    longitude           VARCHAR(32)   NULL COMMENT '经度',
    latitude            VARCHAR(32)   NULL COMMENT '纬度',
    logo                VARCHAR(512)  NULL COMMENT 'logo',
    banner              VARCHAR(512)  NULL COMMENT 'banner图',
    calligraphy_name    VARCHAR(512)  NULL COMMENT '书法名称图',
    organ_background    VARCHAR(512)  NULL COMMENT '机构背景图',
    introduction        TEXT          NULL COMMENT '机构简介',
    telphone            VARCHAR(64)   NULL COMMENT '联系电话',
    website             VARCHAR(255)  NULL COMMENT '官网',
    regulatory_status   INT           NULL DEFAULT 0 COMMENT '监管平台对接状态 0=未对接 1=已对接',
    regulatory_code     VARCHAR(64)   NULL COMMENT '监管平台机构编码',
    seq                 INT           NULL DEFAULT 0 COMMENT '排序',
    create_time         DATETIME      NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    update_time         DATETIME      NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    KEY idx_organization_code (organ_code),
    KEY idx_organization_app (app_code, status),
    KEY idx_organization_name (organ_name)
) ENGINE = InnoDB AUTO_INCREMENT = 100000 DEFAULT CHARSET = utf8mb4 COMMENT = '机构表';

CREATE TABLE IF NOT EXISTS organization_config (
    id            BIGINT       NOT NULL AUTO_INCREMENT COMMENT 'id',
    hospital_id   VARCHAR(64)  NULL COMMENT '医院id (organization.id)',
    partner_id    VARCHAR(64)  NULL COMMENT '合作方id',
    app_id        VARCHAR(64)  NULL COMMENT '公众号appId',
    mini_app_id   VARCHAR(64)  NULL COMMENT '小程序appId',
    service_code  VARCHAR(64)  NULL COMMENT '服务编码',
    config        TEXT         NULL COMMENT '配置(JSON)',
    status        INT          NULL DEFAULT 1 COMMENT '状态',
    create_time   DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    update_time   DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    KEY idx_organization_config_hos (hospital_id),
    KEY idx_organization_config_partner (partner_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '机构配置表';

CREATE TABLE IF NOT EXISTS organ_working_service (
    x_id            BIGINT       NOT NULL AUTO_INCREMENT COMMENT 'id',
    x_create_time   DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    x_update_time   DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    x_version       BIGINT       NULL DEFAULT 0 COMMENT '版本',
    x_remark        VARCHAR(512) NULL COMMENT '备注',
    organ_id        BIGINT       NOT NULL COMMENT '机构id',
    serv_code       VARCHAR(64)  NOT NULL COMMENT '服务编码 (字典1800)',
    serv_name       VARCHAR(128) NULL COMMENT '服务名称',
    serv_type       INT          NULL COMMENT '服务类型',
    parent_code     VARCHAR(64)  NULL COMMENT '上级服务编码',
    config          TEXT         NULL COMMENT '机构服务配置(JSON)',
    service_config  TEXT         NULL COMMENT '医生默认服务配置(JSON)',
    status          INT          NULL DEFAULT 1 COMMENT '状态 1=开通 -1=暂停 0=关闭',
    seq             INT          NULL DEFAULT 0 COMMENT '排序',
    PRIMARY KEY (x_id),
    KEY idx_organ_working_service_organ (organ_id, serv_code),
    KEY idx_organ_working_service_code (serv_code, status)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '机构开通服务表';

CREATE TABLE IF NOT EXISTS standard_department (
    x_id            BIGINT       NOT NULL AUTO_INCREMENT COMMENT '标准科室id',
    display_name    VARCHAR(128) NOT NULL COMMENT '科室名称',
    short_name      VARCHAR(64)  NULL COMMENT '简称',
    english_name    VARCHAR(128) NULL COMMENT '英文名',
    icon_url        VARCHAR(512) NULL COMMENT '图标',
    type            INT          NULL DEFAULT 1 COMMENT '级别 1=一级 2=二级',
    rel_dept_id     BIGINT       NULL DEFAULT 0 COMMENT '上级(一级)标准科室id, 一级为0',
    status          INT          NULL DEFAULT 1 COMMENT '状态 0=停用 1=启用 2=删除',
    seq             INT          NULL DEFAULT 0 COMMENT '排序',
    x_create_time   DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    x_update_time   DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (x_id),
    KEY idx_standard_department_rel (rel_dept_id, status),
    KEY idx_standard_department_name (display_name)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '标准科室表';

CREATE TABLE IF NOT EXISTS doc_department (
    x_id                BIGINT       NOT NULL AUTO_INCREMENT COMMENT '科室id',
    x_create_time       DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    x_update_time       DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    x_version           BIGINT       NULL DEFAULT 0 COMMENT '版本',
    x_remark            VARCHAR(512) NULL COMMENT '备注',
    organ_id            BIGINT       NOT NULL COMMENT '机构id',
    dept_name           VARCHAR(128) NOT NULL COMMENT '科室名称',
    dept_code           VARCHAR(64)  NULL COMMENT '科室编码 (HIS)',
    english_name        VARCHAR(128) NULL COMMENT '英文名',
    is_inhos            TINYINT      NULL DEFAULT 0 COMMENT '是否院内科室 0=否 1=是',
    is_popular          TINYINT      NULL DEFAULT 0 COMMENT '是否热门科室 0=否 1=是',
    description         TEXT         NULL COMMENT '科室介绍',
    label               VARCHAR(255) NULL COMMENT '科室标签',
    doctor_count        INT          NULL DEFAULT 0 COMMENT '医生数',
    std_first_dept_id   BIGINT       NULL COMMENT '一级标准科室id',
    std_second_dept_id  BIGINT       NULL COMMENT '二级标准科室id',
    seq                 BIGINT       NULL DEFAULT 0 COMMENT '排序',
    status              TINYINT      NULL DEFAULT 1 COMMENT '状态 0=停用 1=启用 2=删除',
    PRIMARY KEY (x_id),
    KEY idx_doc_department_organ (organ_id, status),
    KEY idx_doc_department_std (std_first_dept_id, std_second_dept_id),
    KEY idx_doc_department_name (dept_name)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '科室信息表';

CREATE TABLE IF NOT EXISTS dept_custom_classify (
    id                BIGINT       NOT NULL AUTO_INCREMENT COMMENT '分类id',
    view_id           VARCHAR(64)  NULL COMMENT '对外id (UUID)',
    organ_id          BIGINT       NOT NULL COMMENT '机构id',
    classify_code     VARCHAR(64)  NULL COMMENT '分类编码 (字典12600)',
    classify_name     VARCHAR(128) NOT NULL COMMENT '分类名称',
    whether_modified  INT          NULL DEFAULT 1 COMMENT '是否可修改 0=否 1=是',
    seq               INT          NULL DEFAULT 0 COMMENT '排序',
    status            INT          NULL DEFAULT 1 COMMENT '状态 0=删除 1=正常',
    create_time       DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    update_time       DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    KEY idx_dept_custom_classify_organ (organ_id, status),
    KEY idx_dept_custom_classify_code (classify_code)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '科室自定义分类表';

CREATE TABLE IF NOT EXISTS classify_dept_relative (
    id           BIGINT   NOT NULL AUTO_INCREMENT COMMENT 'id',
    classify_id  BIGINT   NOT NULL COMMENT '分类id (dept_custom_classify.id)',
    dept_id      BIGINT   NOT NULL COMMENT '科室id (doc_department.x_id)',
    create_time  DATETIME NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    PRIMARY KEY (id),
    UNIQUE KEY uk_classify_dept_relative (classify_id, dept_id),
    KEY idx_classify_dept_relative_dept (dept_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '分类科室关联表';

CREATE TABLE IF NOT EXISTS organ_source_value (
    id           BIGINT   NOT NULL AUTO_INCREMENT COMMENT 'id',
    value        LONGTEXT NULL COMMENT '省市区数据(JSON树)',
    create_time  DATETIME NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    PRIMARY KEY (id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '省市区源数据表';

CREATE TABLE IF NOT EXISTS uc_hospital_info (
    id             INT          NOT NULL AUTO_INCREMENT COMMENT '平台id',
    app_code       VARCHAR(64)  NULL COMMENT '平台appCode',
    hospital_name  VARCHAR(128) NULL COMMENT '平台(医院)名称',
    hospital_code  VARCHAR(64)  NULL COMMENT '平台(医院)编码',
    hospital_logo  VARCHAR(512) NULL COMMENT 'logo',
    app_url        VARCHAR(512) NULL COMMENT '应用地址',
    req_url        VARCHAR(512) NULL COMMENT '请求地址',
    prefix_userid  VARCHAR(64)  NULL COMMENT '用户id前缀',
    token_key      VARCHAR(128) NULL COMMENT 'token密钥',
    type           TINYINT      NULL COMMENT '类型',
    status         TINYINT      NULL DEFAULT 8 COMMENT '状态 1=启用 2=停用 8=未启用 (删除另定)',
    create_time    DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    update_time    DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    KEY idx_uc_hospital_info_app (app_code),
    KEY idx_uc_hospital_info_name (hospital_name)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '平台(医院)信息表';

-- ---------------------------------------------------------------- doctor

CREATE TABLE IF NOT EXISTS doctor_info (
    id                      BIGINT        NOT NULL AUTO_INCREMENT COMMENT '医生id',
    name                    VARCHAR(64)   NULL COMMENT '姓名',
    gender                  INT           NULL COMMENT '性别 1=男 2=女',
    dob                     VARCHAR(32)   NULL COMMENT '出生日期',
    nation                  VARCHAR(32)   NULL COMMENT '民族',
    cred_type               VARCHAR(16)   NULL COMMENT '证件类型',
    cred_no                 VARCHAR(64)   NULL COMMENT '证件号',
    register_mobile         VARCHAR(32)   NULL COMMENT '注册手机号',
    contact_mobile          VARCHAR(32)   NULL COMMENT '联系手机号',
    email                   VARCHAR(128)  NULL COMMENT '邮箱',
    head_portrait           VARCHAR(512)  NULL COMMENT '头像',
    organ_id                BIGINT        NULL COMMENT '第一执业机构id',
    hospital_dept_id        BIGINT        NULL COMMENT '院内科室id (doc_department.x_id)',
    hospital_dept_name      VARCHAR(128)  NULL COMMENT '院内科室名称',
    std_first_dept_id       BIGINT        NULL COMMENT '一级标准科室id',
    std_first_dept_name     VARCHAR(128)  NULL COMMENT '一级标准科室名称',
    std_second_dept_id      BIGINT        NULL COMMENT '二级标准科室id',
    std_second_dept_name    VARCHAR(128)  NULL COMMENT '二级标准科室名称',
    doctor_type             INT           NULL COMMENT '医生职业类型 (字典5000)',
    profession_code         VARCHAR(64)   NULL COMMENT '职称编码 (字典100)',
    profession              VARCHAR(64)   NULL COMMENT '职称名称',
    position                VARCHAR(64)   NULL COMMENT '职务',
    speciality              TEXT          NULL COMMENT '擅长',
    profile                 TEXT          NULL COMMENT '简介',
    personalized_signature  VARCHAR(255)  NULL COMMENT '个性签名',
    doctor_code             VARCHAR(64)   NULL COMMENT '医生编码 (HIS工号)',
    empl_code               VARCHAR(64)   NULL COMMENT '员工编码',
    doctor_work_code        VARCHAR(64)   NULL COMMENT '执业证编号',
    doctor_cert_code        VARCHAR(64)   NULL COMMENT '资格证编号',
    doctorwork_date         DATE          NULL COMMENT '执业开始日期',
    badge_url               VARCHAR(512)  NULL COMMENT '胸牌地址',
    badge_image             VARCHAR(512)  NULL COMMENT '胸牌图片',
    area_code               VARCHAR(32)   NULL COMMENT '区域编码',
    post                    VARCHAR(64)   NULL COMMENT '岗位',
    credit_card             VARCHAR(64)   NULL COMMENT '银行卡号',
    balance                 DECIMAL(12,2) NULL DEFAULT 0.00 COMMENT '账户余额',
    balance_mark            INT           NULL DEFAULT 0 COMMENT '余额标识',
    seq                     INT           NULL DEFAULT 0 COMMENT '排序',
    status                  INT           NULL DEFAULT 1 COMMENT '状态 0=下线 1=正常 2=删除',
    create_time             DATETIME      NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    update_time             DATETIME      NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    KEY idx_doctor_info_organ (organ_id, status),
    KEY idx_doctor_info_dept (hospital_dept_id),
    KEY idx_doctor_info_mobile (register_mobile),
    KEY idx_doctor_info_name (name),
    KEY idx_doctor_info_empl (empl_code),
    KEY idx_doctor_info_code (doctor_code)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '医生信息表';

CREATE TABLE IF NOT EXISTS doctor_user (
    id           BIGINT       NOT NULL AUTO_INCREMENT COMMENT 'id',
    user_id      VARCHAR(64)  NOT NULL COMMENT '医生系统用户id',
    doctor_id    BIGINT       NOT NULL COMMENT '医生id',
    app_code     VARCHAR(64)  NULL COMMENT '平台appCode',
    account_no   VARCHAR(64)  NULL COMMENT '登录账号',
    im_account   VARCHAR(64)  NULL COMMENT 'IM账号',
    organ_id     BIGINT       NULL COMMENT '机构id',
    dept_id      BIGINT       NULL COMMENT '科室id',
    dept_name    VARCHAR(128) NULL COMMENT '科室名称',
    status       INT          NULL DEFAULT 1 COMMENT '状态 0=停用 1=正常',
    create_time  DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    update_time  DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    KEY idx_doctor_user_doctor (doctor_id),
    KEY idx_doctor_user_user (user_id),
    KEY idx_doctor_user_dept (dept_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '医生用户账号表';

CREATE TABLE IF NOT EXISTS doctor_audit (
    id            BIGINT       NOT NULL AUTO_INCREMENT COMMENT '审核id',
    doctor_id     BIGINT       NOT NULL COMMENT '医生id',
    organ_id      BIGINT       NULL COMMENT '机构id',
    dept_id       BIGINT       NULL COMMENT '科室id',
    dept_name     VARCHAR(128) NULL COMMENT '科室名称',
    audit_status  INT          NULL DEFAULT 0 COMMENT '审核状态 0=待审核 1=通过 2=驳回',
    audit_remark  VARCHAR(512) NULL COMMENT '审核意见',
    audit_user    VARCHAR(64)  NULL COMMENT '审核人',
    create_time   DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    update_time   DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    KEY idx_doctor_audit_doctor (doctor_id),
    KEY idx_doctor_audit_dept (dept_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '医生审核表';

CREATE TABLE IF NOT EXISTS doctor_education (
    id           BIGINT       NOT NULL AUTO_INCREMENT COMMENT 'id',
    doctor_id    BIGINT       NOT NULL COMMENT '医生id',
    school_name  VARCHAR(128) NULL COMMENT '学校',
    major        VARCHAR(128) NULL COMMENT '专业',
    education    VARCHAR(32)  NULL COMMENT '学历',
    degree       VARCHAR(32)  NULL COMMENT '学位',
    start_date   VARCHAR(32)  NULL COMMENT '开始时间',
    end_date     VARCHAR(32)  NULL COMMENT '结束时间',
    seq          INT          NULL DEFAULT 0 COMMENT '排序',
    create_time  DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    PRIMARY KEY (id),
    KEY idx_doctor_education_doctor (doctor_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '医生教育经历表';

CREATE TABLE IF NOT EXISTS doctor_work_experience (
    id             BIGINT       NOT NULL AUTO_INCREMENT COMMENT 'id',
    doctor_id      BIGINT       NOT NULL COMMENT '医生id',
    hospital_name  VARCHAR(128) NULL COMMENT '医院',
    dept_name      VARCHAR(128) NULL COMMENT '科室',
    profession     VARCHAR(64)  NULL COMMENT '职称',
    position       VARCHAR(64)  NULL COMMENT '职务',
    start_date     VARCHAR(32)  NULL COMMENT '开始时间',
    end_date       VARCHAR(32)  NULL COMMENT '结束时间',
    seq            INT          NULL DEFAULT 0 COMMENT '排序',
    create_time    DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    PRIMARY KEY (id),
    KEY idx_doctor_work_experience_doctor (doctor_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '医生工作经历表';

CREATE TABLE IF NOT EXISTS doctor_video (
    id             BIGINT       NOT NULL AUTO_INCREMENT COMMENT 'id',
    app_code       VARCHAR(64)  NULL COMMENT '平台appCode',
    doctor_id      BIGINT       NULL COMMENT '医生id',
    doctor_name    VARCHAR(64)  NULL COMMENT '医生姓名',
    title          VARCHAR(255) NULL COMMENT '视频标题',
    video_url      VARCHAR(512) NULL COMMENT '视频地址',
    cover_url      VARCHAR(512) NULL COMMENT '封面',
    description    TEXT         NULL COMMENT '视频简介',
    seq            INT          NULL DEFAULT 0 COMMENT '排序',
    status         INT          NULL DEFAULT 1 COMMENT '状态 0=下线 1=上线',
    create_time    DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    update_time    DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    KEY idx_doctor_video_app (app_code, status),
    KEY idx_doctor_video_doctor (doctor_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '医生视频表';

CREATE TABLE IF NOT EXISTS doc_balance_log (
    id              BIGINT        NOT NULL AUTO_INCREMENT COMMENT 'id',
    doctor_id       BIGINT        NOT NULL DEFAULT 0 COMMENT '医生id',
    balance         DECIMAL(12,2) NULL DEFAULT 0.00 COMMENT '变动后余额',
    modify_balance  DECIMAL(12,2) NULL DEFAULT 0.00 COMMENT '变动金额 (充值-消费)',
    business_code   VARCHAR(64)   NULL COMMENT '业务单号',
    status          INT           NULL DEFAULT 1 COMMENT '0=取消 1=正常',
    create_time     DATETIME      NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    update_time     DATETIME      NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    KEY idx_doc_balance_log_doctor (doctor_id),
    KEY idx_doc_balance_log_business (business_code)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '账户流水表';

CREATE TABLE IF NOT EXISTS doc_doctor_title (
    x_id           BIGINT       NOT NULL AUTO_INCREMENT COMMENT 'id',
    x_create_time  DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    x_update_time  DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    x_version      BIGINT       NULL DEFAULT 0 COMMENT '版本',
    x_remark       VARCHAR(512) NULL COMMENT '备注',
    organ_id       BIGINT       NULL COMMENT '机构id',
    title_name     VARCHAR(64)  NULL COMMENT '职称名称',
    title_code     VARCHAR(64)  NULL COMMENT '职称编码',
    title_type     INT          NULL COMMENT '职称类型',
    priority       TINYINT      NULL COMMENT '优先级',
    title_class    TINYINT      NULL COMMENT '职称级别',
    PRIMARY KEY (x_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '医生职称信息表 (未使用)';

CREATE TABLE IF NOT EXISTS doc_doctor_workplace_apply (
    x_id           BIGINT       NOT NULL AUTO_INCREMENT COMMENT 'id',
    x_create_time  DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    x_update_time  DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    x_version      BIGINT       NULL DEFAULT 0 COMMENT '版本',
    x_remark       VARCHAR(512) NULL COMMENT '备注',
    organ_id       BIGINT       NULL COMMENT '机构id',
    doctor_id      BIGINT       NULL COMMENT '医生id',
    profession     VARCHAR(64)  NULL COMMENT '职称',
    introduction   TEXT         NULL COMMENT '简介',
    type           TINYINT      NULL COMMENT '类型',
    status         TINYINT      NULL COMMENT '状态',
    PRIMARY KEY (x_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '医生审核 (执业点申请, 未使用)';

-- ---------------------------------------------------------------- doctor work places and services

CREATE TABLE IF NOT EXISTS doc_doctor_workplaces (
    x_id           BIGINT       NOT NULL AUTO_INCREMENT COMMENT '执业点id (doctorWorkId)',
    x_create_time  DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    x_update_time  DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    x_version      BIGINT       NULL DEFAULT 0 COMMENT '版本',
    x_remark       VARCHAR(512) NULL COMMENT '备注',
    doctor_id      BIGINT       NOT NULL COMMENT '医生id',
    organ_id       BIGINT       NOT NULL COMMENT '执业机构id',
    status         TINYINT      NULL DEFAULT 1 COMMENT '状态 0=无效 1=有效',
    PRIMARY KEY (x_id),
    KEY idx_doc_doctor_workplaces_doctor (doctor_id, organ_id, status),
    KEY idx_doc_doctor_workplaces_organ (organ_id, status)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '医生工作地点 (执业点)';

CREATE TABLE IF NOT EXISTS doc_doctor_workplaces_info (
    x_id               BIGINT       NOT NULL AUTO_INCREMENT COMMENT '执业点科室id (doctorWorkInfoId)',
    x_create_time      DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    x_update_time      DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    x_version          BIGINT       NULL DEFAULT 0 COMMENT '版本',
    x_remark           VARCHAR(512) NULL COMMENT '备注',
    doctor_workplaces  BIGINT       NOT NULL COMMENT '执业点id (doc_doctor_workplaces.x_id)',
    dept_id            BIGINT       NULL COMMENT '科室id (doc_department.x_id)',
    dept_name          VARCHAR(128) NULL COMMENT '科室名称',
    doctor_code        VARCHAR(64)  NULL COMMENT '院内医生编码',
    profession_code    VARCHAR(64)  NULL COMMENT '职称编码',
    profession         VARCHAR(64)  NULL COMMENT '职称',
    introduction       TEXT         NULL COMMENT '简介',
    share_code         VARCHAR(255) NULL COMMENT '分享码',
    is_default         INT          NULL DEFAULT 0 COMMENT '是否默认科室 0=否 1=是',
    status             INT          NULL DEFAULT 1 COMMENT '状态 0=无效 1=有效',
    PRIMARY KEY (x_id),
    KEY idx_doc_doctor_workplaces_info_wp (doctor_workplaces, dept_id, status),
    KEY idx_doc_doctor_workplaces_info_dept (dept_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '医生执业点科室信息';

CREATE TABLE IF NOT EXISTS doc_doctor_working_service (
    x_id                 BIGINT       NOT NULL AUTO_INCREMENT COMMENT 'id',
    x_create_time        DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    x_update_time        DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    x_version            BIGINT       NULL DEFAULT 0 COMMENT '版本',
    x_remark             VARCHAR(512) NULL COMMENT '备注',
    doctor_work_id       BIGINT       NULL COMMENT '执业点id (doc_doctor_workplaces.x_id)',
    doctor_work_info_id  BIGINT       NULL COMMENT '执业点科室id (doc_doctor_workplaces_info.x_id)',
    working_service      BIGINT       NULL COMMENT '机构服务id (organ_working_service.x_id)',
    service_code         VARCHAR(64)  NULL COMMENT '服务编码',
    config_id            BIGINT       NULL COMMENT '服务配置id (doc_service_config.x_id)',
    config               TEXT         NULL COMMENT '服务配置(JSON)',
    seq                  INT          NULL DEFAULT 0 COMMENT '排序',
    status               INT          NULL DEFAULT 1 COMMENT '状态 0=关闭 1=开通 2=暂停',
    PRIMARY KEY (x_id),
    KEY idx_doc_doctor_working_service_work (doctor_work_id, service_code, status),
    KEY idx_doc_doctor_working_service_info (doctor_work_info_id, working_service),
    KEY idx_doc_doctor_working_service_ws (working_service)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '医生开通服务 (开通工作台服务日志)';

CREATE TABLE IF NOT EXISTS doc_doctor_service_access (
    x_id             BIGINT       NOT NULL AUTO_INCREMENT COMMENT 'id',
    x_create_time    DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    x_update_time    DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    x_version        BIGINT       NULL DEFAULT 0 COMMENT '版本',
    x_remark         VARCHAR(512) NULL COMMENT '备注',
    doctor_work_id   BIGINT       NOT NULL COMMENT '执业点id (doc_doctor_workplaces.x_id)',
    working_service  BIGINT       NOT NULL COMMENT '机构服务id (organ_working_service.x_id)',
    status           INT          NULL DEFAULT 1 COMMENT '授权状态 0=未授权 1=已授权',
    PRIMARY KEY (x_id),
    UNIQUE KEY uk_doc_doctor_service_access (doctor_work_id, working_service)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '医生服务访问表 (服务权限)';

CREATE TABLE IF NOT EXISTS doc_service_config (
    x_id           BIGINT       NOT NULL AUTO_INCREMENT COMMENT 'id',
    x_create_time  DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    x_update_time  DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    x_version      BIGINT       NULL DEFAULT 0 COMMENT '版本',
    x_remark       VARCHAR(512) NULL COMMENT '备注',
    source_id      BIGINT       NULL COMMENT '来源id (医生服务或机构服务id)',
    type           INT          NULL COMMENT '配置类型',
    serv_code      VARCHAR(64)  NULL COMMENT '服务编码',
    content        TEXT         NULL COMMENT '配置内容(JSON)',
    PRIMARY KEY (x_id),
    KEY idx_doc_service_config_source (source_id, type)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '服务配置对象';

CREATE TABLE IF NOT EXISTS doctor_consultation_service_info (
    id            BIGINT        NOT NULL AUTO_INCREMENT COMMENT 'id',
    doctor_id     BIGINT        NOT NULL COMMENT '医生id',
    service_code  BIGINT        NOT NULL COMMENT '服务编码',
    service_name  VARCHAR(128)  NULL COMMENT '服务名称',
    group_code    BIGINT        NULL COMMENT '服务分组编码',
    group_name    VARCHAR(128)  NULL COMMENT '服务分组名称',
    amount        DECIMAL(12,2) NULL DEFAULT 0.00 COMMENT '价格',
    status        INT           NULL DEFAULT 1 COMMENT '状态 0=关闭 1=开通',
    create_time   DATETIME      NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    update_time   DATETIME      NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    UNIQUE KEY uk_doctor_consultation_service (doctor_id, service_code, group_code)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '医生咨询服务价格表';

CREATE TABLE IF NOT EXISTS doc_famous_doctor (
    id                  BIGINT      NOT NULL AUTO_INCREMENT COMMENT 'id',
    app_code            VARCHAR(64) NULL COMMENT '平台appCode',
    hospital_id         BIGINT      NOT NULL COMMENT '机构id',
    std_first_dept_id   BIGINT      NULL COMMENT '一级标准科室id',
    std_second_dept_id  BIGINT      NULL COMMENT '二级标准科室id',
    hospital_dept_id    BIGINT      NULL COMMENT '院内科室id',
    doctor_id           BIGINT      NOT NULL COMMENT '医生id',
    sort                TINYINT     NULL DEFAULT 0 COMMENT '排序',
    status              INT         NULL DEFAULT 1 COMMENT '状态 0=删除 1=正常',
    create_time         DATETIME    NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    update_time         DATETIME    NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    KEY idx_doc_famous_doctor_hos (hospital_id, hospital_dept_id, status),
    KEY idx_doc_famous_doctor_doctor (doctor_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '名医表';

CREATE TABLE IF NOT EXISTS doc_famous_doctor_switch (
    id           BIGINT   NOT NULL AUTO_INCREMENT COMMENT 'id',
    hospital_id  BIGINT   NOT NULL COMMENT '机构id',
    is_show      INT      NULL DEFAULT 0 COMMENT '名医是否展示 0=否 1=是',
    status       INT      NULL DEFAULT 1 COMMENT '状态',
    create_time  DATETIME NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    update_time  DATETIME NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    UNIQUE KEY uk_doc_famous_doctor_switch (hospital_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '名医开关表';

CREATE TABLE IF NOT EXISTS doc_common_words (
    x_id           BIGINT        NOT NULL AUTO_INCREMENT COMMENT 'id',
    x_create_time  DATETIME      NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    x_update_time  DATETIME      NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    doctor_id      VARCHAR(64)   NOT NULL COMMENT '医生id',
    common_words   VARCHAR(1024) NULL COMMENT '常用语',
    status         INT           NULL DEFAULT 1 COMMENT '状态 0=删除 1=正常',
    PRIMARY KEY (x_id),
    KEY idx_doc_common_words_doctor (doctor_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '医生常用语表';

-- ---------------------------------------------------------------- doctor team

CREATE TABLE IF NOT EXISTS doctor_team_info (
    id                     BIGINT       NOT NULL AUTO_INCREMENT COMMENT '团队id (实体id为String)',
    team_name              VARCHAR(128) NOT NULL COMMENT '团队名称',
    leader_id              BIGINT       NULL COMMENT '负责人医生id',
    leader_name            VARCHAR(64)  NULL COMMENT '负责人姓名',
    label_id               INT          NULL COMMENT '负责人标签id',
    head_portrait          VARCHAR(512) NULL COMMENT '团队头像',
    introduction           TEXT         NULL COMMENT '团队简介',
    speciality             TEXT         NULL COMMENT '团队擅长',
    app_code               VARCHAR(64)  NULL COMMENT '平台appCode',
    organ_id               BIGINT       NULL COMMENT '机构id',
    organ_code             VARCHAR(64)  NULL COMMENT '机构编码',
    first_stand_dept_id    BIGINT       NULL COMMENT '一级标准科室id',
    first_stand_dept_name  VARCHAR(128) NULL COMMENT '一级标准科室名称',
    hospital_dept_id       BIGINT       NULL COMMENT '院内科室id',
    hospital_dept_name     VARCHAR(128) NULL COMMENT '院内科室名称',
    usable                 INT          NULL DEFAULT 1 COMMENT '是否可用 0=停用 1=可用',
    status                 INT          NULL DEFAULT 1 COMMENT '状态 0=删除 1=正常',
    create_time            DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    update_time            DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    KEY idx_doctor_team_info_leader (leader_id),
    KEY idx_doctor_team_info_dept (hospital_dept_id),
    KEY idx_doctor_team_info_organ (organ_id, status)
) ENGINE = InnoDB AUTO_INCREMENT = 10000000 DEFAULT CHARSET = utf8mb4 COMMENT = '医生团队表';

CREATE TABLE IF NOT EXISTS doctor_team_member (
    id           BIGINT      NOT NULL AUTO_INCREMENT COMMENT 'id',
    team_id      BIGINT      NOT NULL COMMENT '团队id',
    doctor_id    BIGINT      NOT NULL COMMENT '医生id',
    doctor_name  VARCHAR(64) NULL COMMENT '医生姓名',
    label_id     INT         NULL COMMENT '成员标签id (doctor_team_label.id)',
    score        INT         NULL DEFAULT 0 COMMENT '评分标识 (editTeamScore: 1=计入该团队)',
    status       INT         NULL DEFAULT 1 COMMENT '状态 0=移除 1=正常',
    create_time  DATETIME    NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    update_time  DATETIME    NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    UNIQUE KEY uk_doctor_team_member (team_id, doctor_id),
    KEY idx_doctor_team_member_doctor (doctor_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '医生团队成员表';

CREATE TABLE IF NOT EXISTS doctor_team_service_info (
    id                 BIGINT      NOT NULL AUTO_INCREMENT COMMENT 'id',
    team_id            BIGINT      NOT NULL COMMENT '团队id',
    service_code       VARCHAR(64) NOT NULL COMMENT '服务编码',
    config             TEXT        NULL COMMENT '服务配置(JSON)',
    receive_doctor_id  BIGINT      NULL COMMENT '接诊医生id',
    status             INT         NULL DEFAULT 1 COMMENT '状态 0=关闭 1=开通',
    create_time        DATETIME    NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    update_time        DATETIME    NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    UNIQUE KEY uk_doctor_team_service_info (team_id, service_code),
    KEY idx_doctor_team_service_info_receive (receive_doctor_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '医生团队服务表';

CREATE TABLE IF NOT EXISTS doctor_team_label (
    id           BIGINT      NOT NULL AUTO_INCREMENT COMMENT '标签id',
    label_name   VARCHAR(64) NOT NULL COMMENT '标签名称',
    seq          INT         NULL DEFAULT 0 COMMENT '排序',
    status       INT         NULL DEFAULT 1 COMMENT '状态 0=停用 1=启用',
    create_time  DATETIME    NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    PRIMARY KEY (id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '医生团队成员标签表';

-- ---------------------------------------------------------------- patient relation

CREATE TABLE IF NOT EXISTS doc_relation_group (
    id           BIGINT      NOT NULL AUTO_INCREMENT COMMENT '分组id',
    app_code     VARCHAR(64) NULL COMMENT '平台appCode',
    doctor_id    BIGINT      NOT NULL COMMENT '医生id',
    name         VARCHAR(64) NOT NULL COMMENT '分组名称',
    is_default   TINYINT     NULL DEFAULT 0 COMMENT '是否默认分组 0=否 1=是',
    seq          TINYINT     NULL DEFAULT 0 COMMENT '排序',
    status       TINYINT     NULL DEFAULT 1 COMMENT '状态 0=删除 1=正常',
    create_time  DATETIME    NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    update_time  DATETIME    NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    KEY idx_doc_relation_group_doctor (doctor_id, app_code, status)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '患者关注分组表';

CREATE TABLE IF NOT EXISTS doc_patient_relation (
    id            BIGINT       NOT NULL AUTO_INCREMENT COMMENT 'id',
    app_code      VARCHAR(64)  NULL COMMENT '平台appCode',
    user_id       VARCHAR(64)  NULL COMMENT '患者用户id',
    doctor_id     BIGINT       NOT NULL COMMENT '医生id',
    patient_id    BIGINT       NULL COMMENT '就诊人id',
    patient_name  VARCHAR(64)  NULL COMMENT '就诊人姓名',
    card_no       VARCHAR(64)  NULL COMMENT '证件号/卡号',
    phone         VARCHAR(32)  NULL COMMENT '手机号',
    focus_type    TINYINT      NOT NULL DEFAULT 1 COMMENT '关注类型 1=患者关注医生 2=医生关注患者',
    group_id      BIGINT       NULL COMMENT '分组id (doc_relation_group.id)',
    label         VARCHAR(512) NULL COMMENT '患者标签',
    visited       TINYINT      NULL DEFAULT 0 COMMENT '是否就诊过 0=否 1=是',
    status        TINYINT      NULL DEFAULT 1 COMMENT '状态 0=取消 1=关注',
    create_time   DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '关注时间',
    update_time   DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    KEY idx_doc_patient_relation_doctor (doctor_id, focus_type, status),
    KEY idx_doc_patient_relation_user (user_id, app_code),
    KEY idx_doc_patient_relation_patient (patient_id),
    KEY idx_doc_patient_relation_group (group_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '医患关注关系表';

CREATE TABLE IF NOT EXISTS doc_patient_report_log (
    id                     BIGINT       NOT NULL AUTO_INCREMENT COMMENT 'id',
    app_code               VARCHAR(64)  NULL COMMENT '平台appCode',
    user_id                BIGINT       NULL COMMENT '医生用户id',
    doctor_id              BIGINT       NOT NULL COMMENT '医生id',
    patient_id             BIGINT       NULL COMMENT '就诊人id',
    patient_name           VARCHAR(64)  NULL COMMENT '就诊人姓名',
    patient_age            TINYINT      NULL COMMENT '年龄',
    patient_sex_code       TINYINT      NULL COMMENT '性别编码',
    patient_sex_name       VARCHAR(16)  NULL COMMENT '性别',
    patient_head_portrait  VARCHAR(512) NULL COMMENT '头像',
    card_no                VARCHAR(64)  NULL COMMENT '证件号/卡号',
    phone                  VARCHAR(32)  NULL COMMENT '手机号',
    status                 TINYINT      NULL DEFAULT 0 COMMENT '状态 0=待处理 1=同意 2=拒绝 3=删除',
    create_time            DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '报到时间',
    update_time            DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    KEY idx_doc_patient_report_log_doctor (doctor_id, app_code, status, create_time),
    KEY idx_doc_patient_report_log_patient (patient_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '患者报到记录表';

-- ---------------------------------------------------------------- evaluation

CREATE TABLE IF NOT EXISTS uc_user_evaluation (
    id                  VARCHAR(64)  NOT NULL COMMENT '评价id (String, 插入时生成UUID)',
    app_code            VARCHAR(64)  NULL COMMENT '平台appCode',
    organ_id            VARCHAR(64)  NULL COMMENT '机构id',
    organ_name          VARCHAR(128) NULL COMMENT '机构名称',
    doctor_id           VARCHAR(64)  NULL COMMENT '医生id (或团队id)',
    doctor_name         VARCHAR(64)  NULL COMMENT '医生姓名',
    hospital_dept_id    VARCHAR(64)  NULL COMMENT '院内科室id',
    hospital_dept_name  VARCHAR(128) NULL COMMENT '院内科室名称',
    serv_code           VARCHAR(64)  NULL COMMENT '服务编码',
    serv_name           VARCHAR(128) NULL COMMENT '服务名称',
    adm_id              VARCHAR(64)  NULL COMMENT '就诊(订单)id',
    product_id          VARCHAR(64)  NULL COMMENT '商品id',
    patient_id          VARCHAR(64)  NULL COMMENT '就诊人id',
    patient_name        VARCHAR(64)  NULL COMMENT '就诊人姓名',
    user_id             VARCHAR(64)  NULL COMMENT '评价用户id',
    user_name           VARCHAR(64)  NULL COMMENT '评价用户名',
    doctor_score        INT          NULL COMMENT '医生评分',
    score               VARCHAR(16)  NULL COMMENT '总评分',
    tags_id             VARCHAR(512) NULL COMMENT '评价标签id(逗号分隔)',
    tags_name           VARCHAR(512) NULL COMMENT '评价标签名称(逗号分隔)',
    content             TEXT         NULL COMMENT '评价内容',
    team_member         VARCHAR(512) NULL COMMENT '团队成员',
    display             TINYINT      NULL DEFAULT 1 COMMENT '是否展示 0=否 1=是',
    comment_time        DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '评价时间',
    status              INT          NULL DEFAULT 1 COMMENT '状态 0=删除 1=正常',
    create_time         DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    update_time         DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    KEY idx_uc_user_evaluation_doctor (doctor_id, serv_code, display),
    KEY idx_uc_user_evaluation_adm (adm_id),
    KEY idx_uc_user_evaluation_organ (organ_id),
    KEY idx_uc_user_evaluation_patient (patient_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '用户评价表';

CREATE TABLE IF NOT EXISTS uc_evaluation_tag (
    id           VARCHAR(64)  NOT NULL COMMENT '标签id (String)',
    serv_code    VARCHAR(64)  NULL COMMENT '服务编码',
    tag_name     VARCHAR(128) NOT NULL COMMENT '标签名称',
    score        VARCHAR(16)  NULL COMMENT '适用评分',
    seq          INT          NULL DEFAULT 0 COMMENT '排序',
    status       VARCHAR(8)   NULL DEFAULT '1' COMMENT '状态 0=停用 1=启用',
    create_time  DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    update_time  DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    PRIMARY KEY (id),
    KEY idx_uc_evaluation_tag_serv (serv_code, status, score)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '评价标签表';

-- ---------------------------------------------------------------- appeal (only reached by DoctorAppealServiceImpl, no controller)

CREATE TABLE IF NOT EXISTS doc_appeal (
    x_id           BIGINT       NOT NULL AUTO_INCREMENT COMMENT '申诉id',
    x_create_time  DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    x_update_time  DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    x_version      BIGINT       NULL DEFAULT 0 COMMENT '版本',
    x_remark       VARCHAR(512) NULL COMMENT '备注',
    app_code       VARCHAR(64)  NULL COMMENT '平台appCode',
    user_id        VARCHAR(64)  NULL COMMENT '申诉人id',
    doctor_id      VARCHAR(64)  NULL COMMENT '医生id',
    user_type      TINYINT      NULL COMMENT '申诉人类型',
    content        TEXT         NULL COMMENT '申诉内容',
    serv_log_id    VARCHAR(64)  NULL COMMENT '服务记录id (订单号)',
    serv_type      TINYINT      NULL COMMENT '服务类型',
    reply          TEXT         NULL COMMENT '回复',
    deal_explain   VARCHAR(512) NULL COMMENT '处理说明',
    deal_user      VARCHAR(64)  NULL COMMENT '处理人',
    status         TINYINT      NULL DEFAULT 0 COMMENT '状态 0=待处理 1=处理中 2=已处理',
    PRIMARY KEY (x_id),
    KEY idx_doc_appeal_serv_log (serv_log_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '申诉表';

CREATE TABLE IF NOT EXISTS doc_appeal_remark (
    x_id           BIGINT       NOT NULL AUTO_INCREMENT COMMENT 'id',
    x_create_time  DATETIME     NULL DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
    x_update_time  DATETIME     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',
    x_version      BIGINT       NULL DEFAULT 0 COMMENT '版本',
    x_remark       VARCHAR(512) NULL COMMENT '备注',
    appeal_id      BIGINT       NOT NULL COMMENT '申诉id (doc_appeal.x_id)',
    remark_user    VARCHAR(64)  NULL COMMENT '备注人',
    remark         TEXT         NULL COMMENT '备注内容',
    PRIMARY KEY (x_id),
    KEY idx_doc_appeal_remark_appeal (appeal_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '申诉备注表';
