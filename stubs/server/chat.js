// Stand-in for the app's back end (local runs and tests only): the chat WebSocket service
// (blcChatUrl = ws://127.0.0.1:PORT/chat). /chat/<prefix> is a player chat room (the prefix is a
// concert's chat_channel_url), /chat/lobby/<ciIdx> a concert page's comment board. The access
// token comes in "Sec-WebSocket-Protocol: chat, <accessToken>, <uuid or device id>"; without one
// the client may read but not write. Messages are kept in the store (last 200 per room); one sent
// in a binary frame goes out to the room in binary frames.
'use strict';
const { WebSocketServer } = require('ws');
const { store, nextId, verifyJwt, findUser } = require('./lib');

const rooms = new Map(); // room name → Set of sockets
const EXPIRED = 9001, LOGIN_REQUIRED = 9002, BANNED = 9003, BAD_FRAME = 9000;
const REPORTS_TO_BLIND = 3;

const history = (room) => (store.chat[room] = store.chat[room] || []);

// The player's frame: {result, msgData:{msgType, msg, data, …sender}}.
const playerFrame = (m) => ({ result: true, msgData: { index: m.index, msgType: m.msgType, msg: m.msg, data: m.data, msgDate: m.msgDate, instanceId: m.instanceId, userUuid: m.userUuid, nickname: m.nickname, profileUrl: m.profileUrl } });
// The comment board's frame: {result, type:"chat", msg:{…, fvCount, fvPost, reported, blind}} as seen by one viewer.
const commentFrame = (m, viewer) => ({
  result: true, type: 'chat',
  msg: { ...playerFrame(m).msgData, fvCount: m.favorites.length, fvPost: !!viewer && m.favorites.includes(viewer), reported: !!viewer && m.reports.some((r) => r.uuid === viewer), blind: m.reports.length >= REPORTS_TO_BLIND },
});

function send(ws, obj, binary) { if (ws.readyState === 1) ws.send(JSON.stringify(obj), { binary: !!binary }); }
function broadcast(room, render, binary) { for (const ws of rooms.get(room) || []) send(ws, render(ws), binary); }

function userInfo(user) {
  return { msgType: 'userInfo', userUuid: user ? user.uuid : '', nickname: user ? user.nickname : '', profileUrl: user ? user.profile_image_uri || '' : '' };
}

function onOpen(ws, req) {
  const lobby = ws.room.startsWith('lobby/');
  const info = userInfo(ws.user);
  if (!lobby) return send(ws, { result: true, msgData: info });
  send(ws, { result: true, type: 'user', msgData: info });
  if (ws.user && ws.user.chat_ban) send(ws, { result: true, type: 'ban' });
  const ciIdx = Number(ws.room.slice(6));
  for (const n of store.chat_notices.filter((x) => x.ci_idx === ciIdx)) {
    send(ws, { result: true, type: 'notice', uuid: n.uuid, duration: n.duration, koMsg: n.ko_msg, jaMsg: n.ja_msg, enMsg: n.en_msg });
  }
}

function onFrame(ws, text, binary) {
  let f;
  try { f = JSON.parse(text); } catch (e) { return send(ws, { result: false, errorCode: BAD_FRAME, message: 'not JSON' }); }
  const lobby = ws.room.startsWith('lobby/');
  const viewer = ws.user && ws.user.uuid;
  if (f.command === 'getPrev') {
    const a = f.commandArgs || {};
    let list = history(ws.room).filter((m) => a.index == null || m.index < a.index).slice(-(a.limit || 30));
    if (a.reverse !== false) list = list.reverse();
    return lobby
      ? send(ws, { result: true, type: 'prevList', msgData: { msgType: 'prevList', prevList: list.map((m) => commentFrame(m, viewer)) } })
      : send(ws, { result: true, msgData: { msgType: 'prevList', prevList: list.map((m) => playerFrame(m).msgData) } });
  }
  // Everything below writes: it needs a signed-in user whose token is still valid.
  if (!ws.token) return send(ws, { result: false, errorCode: LOGIN_REQUIRED, message: 'login required' });
  if (!verifyJwt(ws.token)) {
    send(ws, { result: false, errorCode: EXPIRED, message: 'token expired' });
    return ws.close(4001, 'token expired');
  }
  if (ws.user.chat_ban) return send(ws, { result: false, errorCode: BANNED, message: 'banned' });
  const a = f.commandArgs || {};
  const target = a.index != null && history(ws.room).find((m) => m.index === Number(a.index));
  if (f.command === 'favorite' && lobby) {
    if (!target) return send(ws, { result: false, errorCode: BAD_FRAME, message: 'no such comment' });
    target.favorites = target.favorites.filter((u) => u !== viewer).concat(a.fvPost === false ? [] : [viewer]);
    return broadcast(ws.room, () => ({ result: true, type: 'favorite', index: target.index, fvCount: target.favorites.length }));
  }
  if (f.command === 'report' && lobby) {
    if (!target) return send(ws, { result: false, errorCode: BAD_FRAME, message: 'no such comment' });
    if (!target.reports.some((r) => r.uuid === viewer)) target.reports.push({ uuid: viewer, category: a.category, comment: a.comment });
    send(ws, { result: true, type: 'report', index: target.index });
    if (target.reports.length === REPORTS_TO_BLIND) broadcast(ws.room, (c) => ({ result: true, type: 'update', messageList: [commentFrame(target, c.user && c.user.uuid)] }));
    return;
  }
  const msgType = f.msgType;
  if (!['chat', 'sticker', 'mix'].includes(msgType)) return send(ws, { result: false, errorCode: BAD_FRAME, message: 'unknown frame' });
  const m = {
    index: nextId(), msgType, msg: String(f.msg || ''), data: f.data || {},
    msgDate: Date.now(), instanceId: f.instanceId ?? null, userUuid: ws.user.uuid, nickname: ws.user.nickname,
    profileUrl: ws.user.profile_image_uri || '', favorites: [], reports: [],
  };
  if (msgType === 'chat' && !m.msg.trim()) return send(ws, { result: false, errorCode: BAD_FRAME, message: 'empty message' });
  const h = history(ws.room);
  h.push(m);
  if (h.length > 200) h.shift();
  broadcast(ws.room, (c) => (lobby ? commentFrame(m, c.user && c.user.uuid) : playerFrame(m)), binary);
}

module.exports = (server) => {
  const wss = new WebSocketServer({ noServer: true, handleProtocols: (protocols) => (protocols.has('chat') ? 'chat' : false) });
  server.on('upgrade', (req, socket, head) => {
    const m = /^\/chat\/(.+)$/.exec(new URL(req.url, 'http://127.0.0.1').pathname);
    if (!m) return socket.destroy();
    // The token rides in the protocol list; only "chat" is a protocol, the rest is taken out
    // before the handshake checks the list ("chat, null, null" would fail as a repeat).
    const parts = String(req.headers['sec-websocket-protocol'] || '').split(',').map((s) => s.trim());
    const token = ['', 'null', 'undefined'].includes(parts[1] || '') ? null : parts[1];
    if (parts[0] === 'chat') req.headers['sec-websocket-protocol'] = 'chat';
    wss.handleUpgrade(req, socket, head, (ws) => {
      ws.room = decodeURIComponent(m[1]);
      ws.token = token;
      const payload = token && verifyJwt(token);
      ws.user = payload ? findUser(payload.user_name) : null;
      if (token && !ws.user) {
        send(ws, { result: false, errorCode: EXPIRED, message: 'token expired' });
        return ws.close(4001, 'token expired');
      }
      if (!rooms.has(ws.room)) rooms.set(ws.room, new Set());
      rooms.get(ws.room).add(ws);
      ws.on('close', () => rooms.get(ws.room).delete(ws));
      ws.on('message', (data, isBinary) => onFrame(ws, data.toString(), isBinary));
      onOpen(ws, req);
    });
  });
};
