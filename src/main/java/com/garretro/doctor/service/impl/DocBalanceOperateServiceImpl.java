/*
 * Adjusts doctor balances through DoctorMapper and records each change as a balance log entry.
 * transferConsultationRemuneration credits the treating doctor and then the accompanying doctor
 * through updateDoctorBalance, inside one transaction and under a Redisson lock. It keeps a Redis
 * set of order numbers so that an order already credited is skipped. getDoctorBalance reads
 * balances one doctor at a time into a map keyed by doctor id.
 */
package com.garretro.doctor.service.impl;

import com.alibaba.fastjson.JSON;
import com.elrivia.basedata.api.dto.DoctorBalanceDTO;
import com.elrivia.basedata.api.vo.ConsultationRemunerationReqVO;
import com.elrivia.basedata.api.vo.UpdateBalanceReq;
import com.garretro.doctor.mapper.DoctorMapper;
import com.garretro.doctor.pojo.entity.DocBalanceLogEntity;
import com.garretro.doctor.service.DocBalanceOperateService;
import com.garretro.doctor.utils.RedissonLockUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.redisson.api.RLock;
import org.redisson.api.RedissonClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DocBalanceOperateServiceImpl implements DocBalanceOperateService {

    private static final Logger log = LoggerFactory.getLogger(DocBalanceOperateServiceImpl.class);

    @Autowired
    private DoctorMapper doctorMapper;


    /**
     * The concrete implementation is injected; here it is used only to save balance log entries.
     */
    @Autowired
    private DoctorServiceImpl doctorService;

    @Lazy
    @Autowired
    private RedissonClient redissonClient;

    @Lazy
    @Autowired
    private RedisTemplate<String, String> redisTemplate;

    @Override
    public int updateDoctorBalance(UpdateBalanceReq updateReq) {
        DoctorBalanceDTO doctorBalance = doctorMapper.getDocBalanceInfo(updateReq.getDoctorId());
        if (Objects.nonNull(doctorBalance)){
            BigDecimal balance = doctorBalance.getBalance();
            // A missing balance is treated as zero, and updateAmount is added as given, so a
            // negative amount lowers the balance; for example, a null balance plus 50.00 gives
            // 50.00.
            balance = Objects.isNull(balance) ? BigDecimal.ZERO : balance;
            // The new balance is computed here from the value just read, and the balanceMark read
            // with that row is passed to the update alongside it.
            BigDecimal computeResult = balance.add(updateReq.getUpdateAmount());
            // 执行更新操作
            int update = doctorMapper.updateDoctorBalance(doctorBalance.getDoctorId(), computeResult ,doctorBalance.getBalanceMark());
            // 记录余额变更明细
            DocBalanceLogEntity docBalanceLogEntity = new DocBalanceLogEntity();
            docBalanceLogEntity.setDoctorId(doctorBalance.getDoctorId());
            // The log stores the balance as read rather than the zero substitute, so a missing
            // balance is logged as null next to the computed new balance.
            docBalanceLogEntity.setBalance(doctorBalance.getBalance());
            docBalanceLogEntity.setModifyBalance(computeResult);
            doctorService.saveDocBalanceLog(docBalanceLogEntity);
            // Returns the mapper's affected-row count; the transfer method treats 0 as failure.
            return update;
        }
        log.error("医生余额信息不存在");
        // 0 signals that no balance row exists for the doctor.
        return 0;
    }

    /**
     * 劳务费转账
     * @param remunerationReqVO
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void transferConsultationRemuneration(ConsultationRemunerationReqVO remunerationReqVO) {
        RLock lock = null;
        try {
            // Every transfer uses the same lock name, so transfers for all orders and doctors run
            // one at a time across instances sharing this Redis.
            lock = redissonClient.getLock("doctorBalanceOperateLock");
            lock.lock();
            // 当orderNo存在于set中,表示已入账
            Boolean orderExist = redisTemplate.opsForSet().isMember("doctorBalanceOperateSyncSet", remunerationReqVO.getOrderNo());
            // redis获取接口调用令牌验证错误,抛出异常
            if (Objects.isNull(orderExist)){
                // A null membership answer is not taken as "not yet credited"; throwing a
                // RuntimeException matches rollbackFor and ends the transfer.
                throw new RuntimeException("获取接口调用令牌验证错误");
            }
            // 没有入账,执行入账操作
            if (!orderExist){
                // 接诊医生入账
                UpdateBalanceReq treatmentDoctor = new UpdateBalanceReq();
                treatmentDoctor.setDoctorId(remunerationReqVO.getTreatmentDoctorId());
                treatmentDoctor.setUpdateAmount(remunerationReqVO.getServicePrice());
                log.info("接诊医生入账操作,操作参数{}",JSON.toJSONString(treatmentDoctor));
                int treatmentResult = updateDoctorBalance(treatmentDoctor);
                if (treatmentResult == 0){
                    // Throwing here ends the transfer before any marker is written, and the
                    // transaction is rolled back.
                    throw new RuntimeException("接诊医生入账失败");
                }
                // 陪诊医生入账
                UpdateBalanceReq accompanyDoctor = new UpdateBalanceReq();
                accompanyDoctor.setDoctorId(remunerationReqVO.getAccompanyDoctorId());
                accompanyDoctor.setUpdateAmount(remunerationReqVO.getAccompanyPrice());
                log.info("陪诊医生入账操作,操作参数{}", JSON.toJSONString(accompanyDoctor));
                int accompanyResult = updateDoctorBalance(accompanyDoctor);
                if (accompanyResult == 0){
                    // A failed second credit rolls back the first, because both credits run in the
                    // same transaction.
                    throw new RuntimeException("陪诊医生入账失败");
                }
                // 医生收入入账成功后 更新订单号标识,表示已入账
                redisTemplate.opsForSet().add("doctorBalanceOperateSyncSet", remunerationReqVO.getOrderNo());
                // The expiry covers the whole set and is reset on every credit, so all markers
                // disappear 12 hours after the most recent one. After that, a repeated order
                // number would be credited again.
                redisTemplate.expire("doctorBalanceOperateSyncSet", 12, TimeUnit.HOURS);
            }
        }finally {
            // The lock is released in finally, so an exception thrown by either credit still frees
            // it.
            RedissonLockUtil.unRedisLock(lock);
        }
    }

    @Override
    public Map<Long, DoctorBalanceDTO> getDoctorBalance(List<Long> doctorIds) {
        Map<Long, DoctorBalanceDTO> balanceMap = new HashMap<>();
        for (Long doctorId : doctorIds) {
            DoctorBalanceDTO doctorBalance = doctorMapper.getDocBalanceInfo(doctorId);
            // The map is keyed by the doctor id from the returned DTO; duplicate ids in the input
            // each cost a query but yield one entry.
            balanceMap.put(doctorBalance.getDoctorId(), doctorBalance);
        }
        return balanceMap;
    }
}
