/*
 * Declares the address-book HTTP contract under /communication: friend search in three variants, a
 * "people you may know" recommendation list, and a per-organisation setting that controls who can
 * view that list. The three search versions differ in how the caller identifies itself and passes
 * filters: a loginUserId query parameter, token and appCode request headers, or a JSON body. The
 * display setting is written by siteFriendDisplay and read back by queryFrienfDisplay, and both
 * are keyed by organId. Every route here is mapped to POST, including the lookups.
 */
package com.garretro.api;

import com.garretro.api.pojo.dto.doctor.RecommendDTO;
import com.garretro.api.pojo.vo.CommicationVo;
import com.garretro.api.pojo.vo.RecommendListVo;
import com.garretro.api.pojo.vo.SeleteFriendReqVO;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Swagger groups these operations under the tag 通讯录 (address book).
 */
@Api(tags = "通讯录" )
@RequestMapping("/communication")
public interface CommunicationApi {


    /**
     * Only loginUserId is required. friendName and searchParam are optional, so either filter or
     * both may arrive as null.
     */
    @ApiOperation(value = "查询好友" )
    @ApiImplicitParams({
            @ApiImplicitParam(name = "loginUserId", value = "loginUserId", required = true,
                    dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "friendName", value = "friendName", required = false,
                    dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "searchParam", value = "searchParam",
                     dataType = "String", paramType = "query")
    })
    @PostMapping(path = "/select_friend")
    BaseResponse<List<CommicationVo>> selectFriend(@RequestParam(required = true,value = "loginUserId") String loginUserId,
                                                   @RequestParam(required = false,value = "friendName") String friendName,
                                                   @RequestParam(required = false,value = "searchParam") String searchParam);


    /**
     * This version replaces loginUserId with the token and appCode headers. Both headers are
     * required by default, so a request missing either is rejected before the method runs. The
     * path uses an upper-case V2, unlike the lower-case v3 below, and Spring path matching is
     * case-sensitive by default.
     */
    @ApiOperation(value = "查询好友V2" )
    @ApiImplicitParams({
            @ApiImplicitParam(name = "friendName", value = "friendName", required = false,
                    dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "searchParam", value = "searchParam",
                    dataType = "String", paramType = "query")
    })
    @PostMapping(path = "/V2/select_friend")
    BaseResponse<List<CommicationVo>> selectFriendV2(@RequestHeader("token")String token,@RequestHeader("appCode")String appCode,
                                                     @RequestParam(required = false,value = "friendName") String friendName,
                                                     @RequestParam(required = false,value = "searchParam") String searchParam);

    /**
     * All search inputs move into a SeleteFriendReqVO JSON body, so no query parameters or headers
     * are bound.
     */
    @ApiOperation(value = "查询好友V3" )
    @PostMapping("/v3/select_friend")
    BaseResponse<List<CommicationVo>> selectFriendV3(@RequestBody SeleteFriendReqVO seleteFriendReqVO);

    /**
     * It takes its criteria as a RecommendDTO JSON body and returns a list of RecommendListVo
     * entries.
     */
    @ApiOperation(value = "可能认识的人")
    @PostMapping(path = "/recommend")
    BaseResponse<List<RecommendListVo>> queryRecommendList(@RequestBody RecommendDTO recommendDTO);

    /**
     * Both organId and friendDisplay are required. friendDisplay is sent as a String, while both
     * this route and its read counterpart answer with an Integer.
     */
    @ApiOperation(value = "设置可能认识的人查看权限")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "organId", value = "organId", required = true,
                    dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "friendDisplay", value = "friendDisplay", required = true,
                    dataType = "String", paramType = "query")
    })
    @PostMapping(path = "/sitefrienddisplay")
    BaseResponse<Integer> siteFriendDisplay(@RequestParam(required = true,value = "organId")String organId,
                              @RequestParam(required = true,value = "friendDisplay")String friendDisplay);

    /**
     * Although this route only queries the setting, it is mapped to POST like the rest. Spring
     * binds organId from either the query string or a form-encoded body.
     */
    @ApiOperation(value = "查询可能认识的人查看权限")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "organId", value = "organId", required = true,
                    dataType = "String", paramType = "query")
    })
    @PostMapping(path = "/queryFrienfDisplay")
    BaseResponse<Integer> queryFrienfDisplay(@RequestParam(required = true,value = "organId")String organId);



}
