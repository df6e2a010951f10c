package com.solrolor.hopeartsschool.standin;

// Stand-in for the school's API server (which can't be had here): the ArtApproval endpoints.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Refunds (table "refunds", by refund_id, apply_status) and class suspensions ("suspensions", by
 * applie_id, status) waiting for the employee's decision, 1 pending, 2 agreed, 3 refused; and the
 * transfers into a campus ("transfers"). An employee sees those of their own campuses (campus_ids).
 * A decision adds the employee's step to the record's approval_flow; a record is decided once.
 */
class ApprovalArea {

    private static final String[] STATUS_NAMES = {"", "待审批", "同意", "驳回"};

    private final StandInServer server;

    ApprovalArea(StandInServer server) {
        this.server = server;
        server.route("ArtApproval/refundList", true, this::refundList);
        server.route("ArtApproval/refundDetails", true, this::refundDetails);
        server.route("ArtApproval/refundCourseDetails", true, r -> course(r, "refunds", "refund_id", r.data("refund_id")));
        server.route("ArtApproval/editRefund", true, this::editRefund);
        server.route("ArtApproval/getApproval", true, r -> StandInServer.page(r, suspensions(r, true)));
        server.route("ArtApproval/getApprovalRecord", true, r -> StandInServer.page(r, suspensions(r, false)));
        server.route("ArtApproval/getApprovalDetails", true, this::getApprovalDetails);
        server.route("ArtApproval/approvalCourseDetails", true, r -> course(r, "suspensions", "applie_id", r.data("applie_id")));
        server.route("ArtApproval/editApproval", true, this::editApproval);
        server.route("ArtApproval/getTransferToSchoolList", true, this::getTransferToSchoolList);
    }

    /** type "1": pending refunds; "2": decided ones, the latest decision first. */
    private JsonElement refundList(StandInRequest request) throws StandInServer.Refusal {
        boolean pending = "1".equals(request.data("type"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject refund : mine(request, "refunds")) {
            if (pending == (refund.get("apply_status").getAsInt() == 1)) rows.add(row(refund));
        }
        if (!pending) rows.sort((a, b) -> b.get("auditor_time").getAsString().compareTo(a.get("auditor_time").getAsString()));
        return StandInServer.page(request, rows);
    }

    private JsonElement refundDetails(StandInRequest request) throws StandInServer.Refusal {
        JsonObject data = one(request, "refunds", "refund_id", request.data("refund_id")).deepCopy();
        data.remove("course");
        data.remove("campus_id");
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    private JsonElement editRefund(StandInRequest request) throws StandInServer.Refusal {
        decide(request, one(request, "refunds", "refund_id", request.data("refund_id")), "apply_status");
        return new JsonObject();
    }

    /** Pending suspensions, or the decided ones with the latest decision first. */
    private List<JsonObject> suspensions(StandInRequest request, boolean pending) throws StandInServer.Refusal {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject suspension : mine(request, "suspensions")) {
            if (pending == (suspension.get("status").getAsInt() == 1)) rows.add(row(suspension));
        }
        if (!pending) rows.sort((a, b) -> b.get("auditor_time").getAsString().compareTo(a.get("auditor_time").getAsString()));
        return rows;
    }

    private JsonElement getApprovalDetails(StandInRequest request) throws StandInServer.Refusal {
        JsonObject result = one(request, "suspensions", "applie_id", request.data("applie_id")).deepCopy();
        result.remove("course");
        result.remove("campus_id");
        return result;
    }

    private JsonElement editApproval(StandInRequest request) throws StandInServer.Refusal {
        decide(request, one(request, "suspensions", "applie_id", request.data("applie_id")), "status");
        return new JsonPrimitive(true);
    }

    private JsonElement getTransferToSchoolList(StandInRequest request) throws StandInServer.Refusal {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject transfer : mine(request, "transfers")) {
            if (transfer.get("type").getAsString().equals(request.data("type"))) rows.add(row(transfer));
        }
        return StandInServer.page(request, rows);
    }

    /** The course an application is about: {data: course}. */
    private JsonElement course(StandInRequest request, String table, String field, String id) throws StandInServer.Refusal {
        JsonObject result = new JsonObject();
        result.add("data", one(request, table, field, id).get("course"));
        return result;
    }

    /** Status "2" agrees, "3" refuses with a reason; the employee's step joins the flow. */
    private void decide(StandInRequest request, JsonObject record, String statusField) throws StandInServer.Refusal {
        String status = request.data("status");
        String reason = request.data("reject_reason") == null ? "" : request.data("reject_reason").trim();
        if (!"2".equals(status) && !"3".equals(status)) throw new StandInServer.Refusal("审批状态错误");
        if (record.get(statusField).getAsInt() != 1) throw new StandInServer.Refusal("该申请已审批");
        if ("3".equals(status) && reason.isEmpty()) throw new StandInServer.Refusal("请填写驳回原因");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        int code = Integer.parseInt(status);
        record.addProperty(statusField, code);
        if (record.has("apply_status_name")) record.addProperty("apply_status_name", STATUS_NAMES[code]);
        record.addProperty("auditor_time", now);
        record.addProperty("reject_reason", reason);
        JsonObject step = new JsonObject();
        step.addProperty("status", status);
        step.addProperty("status_name", STATUS_NAMES[code]);
        step.addProperty("name", request.member.get("realname").getAsString());
        step.addProperty("avatar", request.member.get("avatar").getAsString());
        step.addProperty("date_time", now);
        step.addProperty("reject_reason", reason);
        step.addProperty("flow_type", "2");
        record.getAsJsonArray("approval_flow").add(step);
    }

    /** The table's records on the campuses of the employee the request names (the signed-in one). */
    private List<JsonObject> mine(StandInRequest request, String table) throws StandInServer.Refusal {
        String employeeId = request.data("employee_id");
        if (!request.employee.get("id").getAsString().equals(employeeId)) throw new StandInServer.Refusal("员工不匹配");
        JsonArray campuses = server.store().find("employees", "id", employeeId).getAsJsonArray("campus_ids");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.store().table(table)) {
            if (campuses.contains(e.getAsJsonObject().get("campus_id"))) found.add(e.getAsJsonObject());
        }
        return found;
    }

    private JsonObject one(StandInRequest request, String table, String field, String id) throws StandInServer.Refusal {
        for (JsonObject record : mine(request, table)) {
            if (record.get(field).getAsString().equals(id)) return record;
        }
        throw new StandInServer.Refusal("申请不存在");
    }

    /** A record as a list shows it. */
    private static JsonObject row(JsonObject record) {
        JsonObject row = record.deepCopy();
        row.remove("course");
        row.remove("campus_id");
        row.remove("approval_flow");
        return row;
    }
}
