package com.garretro.api;

import com.garretro.api.pojo.vo.CommonFriendListRespVO;
import com.garretro.api.pojo.vo.FriendApplyReqVO;
import com.garretro.api.pojo.vo.FriendDeleteReqVO;
import com.garretro.api.pojo.vo.FriendReqVO;
import com.garretro.api.pojo.vo.GetFriendListReqVO;
import com.garretro.api.pojo.vo.UserFriendRelationRespVO;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Set;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping(path = "/relation")
@Api(tags = "好友关系")
public interface UserRelationShipApi {


    @ApiOperation(value = "获取我的好友申请列表")
    @ApiImplicitParams(
            value = {
                    @ApiImplicitParam(name = "loginUserId", value = "登陆者id",required = true,dataType = "String",paramType = "query")
            })
    @PostMapping("/getapplylist")
    BaseResponse getApplyList(@RequestParam(value = "loginUserId",required = true)String loginUserId);

    @ApiOperation(value = "获取我的好友申请列表")
    @PostMapping("/v2/getapplylist")
    BaseResponse getApplyListv2(@RequestBody GetFriendListReqVO getFriendListReqVO);

    @PostMapping(value = "/apply")
    @ApiOperation(httpMethod = "POST", value = "发送加好友请求", notes = "发送加好友请求")
    @ApiImplicitParam(name = "friendReqVO", value = "发送加好友请求对象", required = true, dataType = "FriendReqVO")
    BaseResponse apply(@RequestBody FriendReqVO friendReqVO);

    @ApiOperation(value = "同意好友申请")
    @ApiImplicitParams(value = {
        @ApiImplicitParam(name = "requsetId", value = "申请uuid",required = true,dataType = "String",paramType = "query")
    })
    @PostMapping("/agreeapply")
    BaseResponse agreeApply(@RequestParam(value = "requsetId",required = true) String requsetId);

    @ApiOperation(value = "同意好友申请")
    @PostMapping("/v2/agreeapply")
    BaseResponse agreeApplyv2(@RequestBody FriendApplyReqVO friendApplyReqVO);

    @ApiOperation(value = "拒绝好友申请")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "requsetId", value = "申请uuid",required = true,dataType = "String",paramType = "query")
    })
    @PostMapping("/refusedapply")
    BaseResponse refusedApply(@RequestParam(value = "requsetId",required = true) String requsetId);

    @ApiOperation(value = "拒绝好友申请")
    @PostMapping("/v2/refusedapply")
    BaseResponse refusedApplyv2(@RequestBody FriendApplyReqVO friendApplyReqVO);

    @ApiOperation(value = "删除好友申请")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "requsetId", value = "申请uuid",required = true,dataType = "String",paramType = "query")
    })
    @PostMapping("/deleteApply")
    BaseResponse deleteApply(@RequestParam(value = "requsetId",required = true) String requsetId);

    @ApiOperation(value = "删除好友申请")
    @PostMapping("/v2/deleteApply")
    BaseResponse deleteApplyv2(@RequestBody FriendApplyReqVO friendApplyReqVO);

    @ApiOperation(value = "获取我的好友列表")
    @ApiImplicitParams(
            value = {
                    @ApiImplicitParam(name = "loginUserId", value = "登陆者id",required = true,dataType = "String",paramType = "query")
            })
    @PostMapping("/getfriend")
    BaseResponse getFriend(@RequestParam(value = "loginUserId",required = true)String loginUserId);


    @ApiOperation(value = "删除好友")
    @ApiImplicitParams(
            value = {
                    @ApiImplicitParam(name = "loginUserId", value = "登陆者id",required = true,dataType = "Long",paramType = "query"),
                    @ApiImplicitParam(name = "doctorId", value = "医生id",required = true,dataType = "Long",paramType = "query")
            })
    @PostMapping("/deleteFriend")
    BaseResponse deleteFriend(@RequestParam(value = "loginUserId",required = true)Long loginUserId, @RequestParam(value = "doctorId",required = true)Long doctorId);


    @ApiOperation(value = "删除好友")
    @PostMapping("/v2/deleteFriend")
    BaseResponse deleteFriendv2(@RequestBody FriendDeleteReqVO friendDeleteReqVO);

    @ApiOperation(value = "判断是否为好友关系")
    @ApiImplicitParams(
            value = {
                    @ApiImplicitParam(name = "loginUserId", value = "登陆者id",required = true,dataType = "Long",paramType = "query"),
                    @ApiImplicitParam(name = "doctorId", value = "医生id",required = true,dataType = "Long",paramType = "query")
            })
    @PostMapping("/isfreind")
    BaseResponse<UserFriendRelationRespVO> isFreind(@RequestParam(value = "loginUserId",required = true)Long loginUserId, @RequestParam(value = "doctorId",required = true)Long doctorId);


    @ApiOperation(value = "查询共同好友数量")
    @ApiImplicitParams(
            value = {
                    @ApiImplicitParam(name = "loginUserId", value = "登陆者id",required = true,dataType = "Long",paramType = "query"),
                    @ApiImplicitParam(name = "doctorId", value = "医生id",required = true,dataType = "Long",paramType = "query")
            })
    @GetMapping("/freindnum")
    BaseResponse<Integer> freindnum(@RequestParam(value = "loginUserId",required = true)Long loginUserId, @RequestParam(value = "doctorId",required = true)Long doctorId);


    @ApiOperation(value = "查询共同好友数量")
    @ApiImplicitParams(
            value = {
                    @ApiImplicitParam(name = "loginUserId", value = "登陆者id",required = true,dataType = "Long",paramType = "query")
            })
    @GetMapping("/selectcommonfriend")
    BaseResponse<Set<CommonFriendListRespVO>> selectCommonFriend(@RequestParam(value = "loginUserId",required = true)Long loginUserId);


}
