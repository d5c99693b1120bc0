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
